/*
 * Paging metadata for company results, with its navigation links held in LinksCompany.
 */
package com.talrira.pdm.retrofit.models.responses

data class PaginationCompany(
    val count: Int,
    val current_page: Int,
    val links: LinksCompany,
    val per_page: Int,
    val total: Int,
    val total_pages: Int
)
