/*
 * Paging data for a response, with links typed as LinksXBrands.
 */
package com.talrira.pdm.retrofit.models.responses

data class PaginationXBrands(
    val count: Int,
    val current_page: Int,
    val links: LinksXBrands,
    val per_page: Int,
    val total: Int,
    val total_pages: Int
)
