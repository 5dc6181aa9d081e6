/*
 * Holds one response page's paging counts and its LinksXXDD object.
 */
package com.talrira.pdm.retrofit.models.responses

data class PaginationXXDD(
    val count: Int,
    val current_page: Int,
    val links: LinksXXDD,
    val per_page: Int,
    val total: Int,
    val total_pages: Int
)
