/*
 * Paging metadata for a page of DD results; its links field is typed LinksDD.
 */
package com.talrira.pdm.retrofit.models.responses

data class PaginationDD(
    val count: Int,
    val current_page: Int,
    val links: LinksDD,
    val per_page: Int,
    val total: Int,
    val total_pages: Int
)
