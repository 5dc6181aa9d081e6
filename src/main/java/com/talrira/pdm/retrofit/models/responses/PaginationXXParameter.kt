/*
 * Immutable paging record with counts, page size, totals and LinksXXParameter links.
 */
package com.talrira.pdm.retrofit.models.responses

data class PaginationXXParameter(
    val count: Int,
    val current_page: Int,
    val links: LinksXXParameter,
    val per_page: Int,
    val total: Int,
    val total_pages: Int
)
