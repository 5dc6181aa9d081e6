/*
 * Paging metadata for a page of brand results; property names double as JSON keys.
 */
package com.talrira.pdm.retrofit.models.responses

data class PaginationBrands(
    val count: Int,
    val current_page: Int,
    val links: LinksBrands,
    val per_page: Int,
    val total: Int,
    val total_pages: Int
)
