/*
 * Holds one page of a paged response's counts and its LinksXX value.
 */
package com.talrira.pdm.retrofit.models.responses

data class PaginationXX(
    val count: Int,
    val current_page: Int,
    val links: LinksXX,
    val per_page: Int,
    val total: Int,
    val total_pages: Int
)
