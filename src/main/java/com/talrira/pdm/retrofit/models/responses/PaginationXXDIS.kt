/*
 * Holds one response page's paging counts and its LinksXXDIS object.
 */
package com.talrira.pdm.retrofit.models.responses

data class PaginationXXDIS(
    val count: Int,
    val current_page: Int,
    val links: LinksXXDIS,
    val per_page: Int,
    val total: Int,
    val total_pages: Int
)
