/*
 * Carries count, current page, page size, totals and LinksXTG links.
 */
package com.talrira.pdm.retrofit.models.responses

data class PaginationXTG(
    val count: Int,
    val current_page: Int,
    val links: LinksXTG,
    val per_page: Int,
    val total: Int,
    val total_pages: Int
)
