/*
 * Holds one response page's paging counts and its LinksXXCompany object.
 */
package com.talrira.pdm.retrofit.models.responses

data class PaginationXXCompany(
    val count: Int,
    val current_page: Int,
    val links: LinksXXCompany,
    val per_page: Int,
    val total: Int,
    val total_pages: Int
)
