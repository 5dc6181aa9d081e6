/*
 * Holds the same page counters as Pagination, but with LinksArea links.
 */
package com.talrira.pdm.retrofit.models.responses

data class PaginationArea(
    val count: Int,
    val current_page: Int,
    val links: LinksArea,
    val per_page: Int,
    val total: Int,
    val total_pages: Int
)
