/*
 * Holds one response's paging counts and totals, plus its LinksDV value.
 */
package com.talrira.pdm.retrofit.models.responses

data class PaginationDV(
    val count: Int,
    val current_page: Int,
    val links: LinksDV,
    val per_page: Int,
    val total: Int,
    val total_pages: Int
)
