/*
 * Paging data for a response, with its links held in a LinksX object.
 */
package com.talrira.pdm.retrofit.models.responses

data class PaginationX(
    val count: Int,
    val current_page: Int,
    val links: LinksX,
    val per_page: Int,
    val total: Int,
    val total_pages: Int
)
