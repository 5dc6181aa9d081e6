/*
 * Holds paging counts, page sizes and a LinksXDD object for one response page.
 */
package com.talrira.pdm.retrofit.models.responses

data class PaginationXDD(
    val count: Int,
    val current_page: Int,
    val links: LinksXDD,
    val per_page: Int,
    val total: Int,
    val total_pages: Int
)
