/*
 * Holds one response's paging counters and its LinksPV object as read-only values.
 */
package com.talrira.pdm.retrofit.models.responses

data class PaginationPV(
    val count: Int,
    val current_page: Int,
    val links: LinksPV,
    val per_page: Int,
    val total: Int,
    val total_pages: Int
)
