/*
 * Paging data for a response, with its links held as LinksXArea.
 */
package com.talrira.pdm.retrofit.models.responses

data class PaginationXArea(
    val count: Int,
    val current_page: Int,
    val links: LinksXArea,
    val per_page: Int,
    val total: Int,
    val total_pages: Int
)
