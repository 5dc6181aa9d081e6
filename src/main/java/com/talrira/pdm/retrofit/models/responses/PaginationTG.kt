/*
 * Carries one response's paging data: page number, page size, counts, totals and links.
 */
package com.talrira.pdm.retrofit.models.responses

data class PaginationTG(
    val count: Int,
    val current_page: Int,
    val links: LinksTG,
    val per_page: Int,
    val total: Int,
    val total_pages: Int
)
