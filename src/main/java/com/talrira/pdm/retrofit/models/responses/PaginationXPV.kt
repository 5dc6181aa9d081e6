/*
 * Holds page position, page size, item totals and LinksXPV for paged results.
 */
package com.talrira.pdm.retrofit.models.responses

data class PaginationXPV(
    val count: Int,
    val current_page: Int,
    val links: LinksXPV,
    val per_page: Int,
    val total: Int,
    val total_pages: Int
)
