/*
 * Holds paging counts, page size, totals and LinksXXSPEC links immutably.
 */
package com.talrira.pdm.retrofit.models.responses

data class PaginationXXSPEC(
    val count: Int,
    val current_page: Int,
    val links: LinksXXSPEC,
    val per_page: Int,
    val total: Int,
    val total_pages: Int
)
