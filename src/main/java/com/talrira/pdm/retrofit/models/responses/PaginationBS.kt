/*
 * Holds the same page counters as Pagination, but with LinksBS links.
 */
package com.talrira.pdm.retrofit.models.responses

data class PaginationBS(
    val count: Int,
    val current_page: Int,
    val links: LinksBS,
    val per_page: Int,
    val total: Int,
    val total_pages: Int
)
