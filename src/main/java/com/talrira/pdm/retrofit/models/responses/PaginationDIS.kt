/*
 * Holds one response's paging counts and totals, plus its LinksDIS value.
 */
package com.talrira.pdm.retrofit.models.responses

data class PaginationDIS(
    val count: Int,
    val current_page: Int,
    val links: LinksDIS,
    val per_page: Int,
    val total: Int,
    val total_pages: Int
)
