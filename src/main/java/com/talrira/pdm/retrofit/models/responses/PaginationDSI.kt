/*
 * Holds one response's paging counts and totals, plus its LinksDSI value.
 */
package com.talrira.pdm.retrofit.models.responses

data class PaginationDSI(
    val count: Int,
    val current_page: Int,
    val links: LinksDSI,
    val per_page: Int,
    val total: Int,
    val total_pages: Int
)
