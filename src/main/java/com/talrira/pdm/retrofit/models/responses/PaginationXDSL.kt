/*
 * Same paging fields as PaginationXAbb, but unannotated and linking LinksXDSL.
 */
package com.talrira.pdm.retrofit.models.responses

data class PaginationXDSL(
    val count: Int,
    val current_page: Int,
    val links: LinksXDSL,
    val per_page: Int,
    val total: Int,
    val total_pages: Int
)
