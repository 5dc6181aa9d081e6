/*
 * Holds one response's paging counts and totals, plus its LinksIC value.
 */
package com.talrira.pdm.retrofit.models.responses

data class PaginationIC(
    val count: Int,
    val current_page: Int,
    val links: LinksIC,
    val per_page: Int,
    val total: Int,
    val total_pages: Int
)
