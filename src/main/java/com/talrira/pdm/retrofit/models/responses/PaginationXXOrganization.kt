/*
 * Holds count, page and total fields, with links typed LinksXXOrganization.
 */
package com.talrira.pdm.retrofit.models.responses

data class PaginationXXOrganization(
    val count: Int,
    val current_page: Int,
    val links: LinksXXOrganization,
    val per_page: Int,
    val total: Int,
    val total_pages: Int
)
