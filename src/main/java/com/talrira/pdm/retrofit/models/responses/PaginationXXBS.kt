/*
 * Holds one page of a paged response's counts and its LinksXXBS value.
 */
package com.talrira.pdm.retrofit.models.responses

data class PaginationXXBS(
    val count: Int,
    val current_page: Int,
    val links: LinksXXBS,
    val per_page: Int,
    val total: Int,
    val total_pages: Int
)
