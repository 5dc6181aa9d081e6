/*
 * Holds paging counts, page size, totals and LinksXXTG links immutably.
 */
package com.talrira.pdm.retrofit.models.responses

data class PaginationXXTG(
    val count: Int,
    val current_page: Int,
    val links: LinksXXTG,
    val per_page: Int,
    val total: Int,
    val total_pages: Int
)
