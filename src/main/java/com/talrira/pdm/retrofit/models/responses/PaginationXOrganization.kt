/*
 * Holds page metadata for a paged list: counts, page numbers, sizes, LinksXOrganization.
 */
package com.talrira.pdm.retrofit.models.responses

data class PaginationXOrganization(
    val count: Int,
    val current_page: Int,
    val links: LinksXOrganization,
    val per_page: Int,
    val total: Int,
    val total_pages: Int
)
