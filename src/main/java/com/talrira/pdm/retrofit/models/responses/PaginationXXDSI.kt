/*
 * Holds one response page's paging counts and its LinksXXDSI object.
 */
package com.talrira.pdm.retrofit.models.responses

data class PaginationXXDSI(
    val count: Int,
    val current_page: Int,
    val links: LinksXXDSI,
    val per_page: Int,
    val total: Int,
    val total_pages: Int
)
