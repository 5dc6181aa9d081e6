/*
 * Carries one response's paging data: page number, page size, counts, totals and a links object.
 */
package com.talrira.pdm.retrofit.models.responses

data class PaginationTherapitic(
    val count: Int,
    val current_page: Int,
    val links: LinksTherapitic,
    val per_page: Int,
    val total: Int,
    val total_pages: Int
)
