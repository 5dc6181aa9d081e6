/*
 * Holds one response page's paging counts and its LinksXXDV object.
 */
package com.talrira.pdm.retrofit.models.responses

data class PaginationXXDV(
    val count: Int,
    val current_page: Int,
    val links: LinksXXDV,
    val per_page: Int,
    val total: Int,
    val total_pages: Int
)
