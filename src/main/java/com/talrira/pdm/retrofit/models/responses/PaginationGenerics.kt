/*
 * Holds one response's paging counts and totals, plus its LinksGenerics value.
 */
package com.talrira.pdm.retrofit.models.responses

data class PaginationGenerics(
    val count: Int,
    val current_page: Int,
    val links: LinksGenerics,
    val per_page: Int,
    val total: Int,
    val total_pages: Int
)
