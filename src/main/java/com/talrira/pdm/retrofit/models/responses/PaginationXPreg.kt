/*
 * Holds current page, per-page size, totals and LinksXPreg for paged data.
 */
package com.talrira.pdm.retrofit.models.responses

data class PaginationXPreg(
    val count: Int,
    val current_page: Int,
    val links: LinksXPreg,
    val per_page: Int,
    val total: Int,
    val total_pages: Int
)
