/*
 * Immutable paging record with counts, page size, totals and LinksXXTherapitic links.
 */
package com.talrira.pdm.retrofit.models.responses

data class PaginationXXTherapitic(
    val count: Int,
    val current_page: Int,
    val links: LinksXXTherapitic,
    val per_page: Int,
    val total: Int,
    val total_pages: Int
)
