/*
 * Paging metadata for a page of DC results; its links field is typed LinksDC.
 */
package com.talrira.pdm.retrofit.models.responses

data class PaginationDC(
    val count: Int,
    val current_page: Int,
    val links: LinksDC,
    val per_page: Int,
    val total: Int,
    val total_pages: Int
)
