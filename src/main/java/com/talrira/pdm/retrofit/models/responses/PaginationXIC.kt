/*
 * Holds paging metadata for one response page: counts, page numbers, page size, links.
 */
package com.talrira.pdm.retrofit.models.responses

data class PaginationXIC(
    val count: Int,
    val current_page: Int,
    val links: LinksXIC,
    val per_page: Int,
    val total: Int,
    val total_pages: Int)
