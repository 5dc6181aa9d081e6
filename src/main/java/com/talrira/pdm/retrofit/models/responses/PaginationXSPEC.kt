/*
 * Carries paging counters and LinksXSPEC navigation links for a paged response.
 */
package com.talrira.pdm.retrofit.models.responses

data class PaginationXSPEC(
    val count: Int,
    val current_page: Int,
    val links: LinksXSPEC,
    val per_page: Int,
    val total: Int,
    val total_pages: Int
)
