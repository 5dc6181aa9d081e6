/*
 * Holds one response page's paging counts and its LinksXXDC object.
 */
package com.talrira.pdm.retrofit.models.responses

data class PaginationXXDC(
    val count: Int,
    val current_page: Int,
    val links: LinksXXDC,
    val per_page: Int,
    val total: Int,
    val total_pages: Int
)
