/*
 * Paging data for a response; the links field uses the LinksXBS type.
 */
package com.talrira.pdm.retrofit.models.responses

data class PaginationXBS(
    val count: Int,
    val current_page: Int,
    val links: LinksXBS,
    val per_page: Int,
    val total: Int,
    val total_pages: Int
)
