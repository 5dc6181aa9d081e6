/*
 * Holds paging figures and LinksXParameter links returned with a paged response body.
 */
package com.talrira.pdm.retrofit.models.responses

data class PaginationXParameter(
    val count: Int,
    val current_page: Int,
    val links: LinksXParameter,
    val per_page: Int,
    val total: Int,
    val total_pages: Int
)
