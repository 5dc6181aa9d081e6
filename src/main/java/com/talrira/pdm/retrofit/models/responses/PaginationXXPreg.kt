/*
 * Holds paging counts, page size, totals and LinksXXPreg links immutably.
 */
package com.talrira.pdm.retrofit.models.responses

data class PaginationXXPreg(
    val count: Int,
    val current_page: Int,
    val links: LinksXXPreg,
    val per_page: Int,
    val total: Int,
    val total_pages: Int
)
