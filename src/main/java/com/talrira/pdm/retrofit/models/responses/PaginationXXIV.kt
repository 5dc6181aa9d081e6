/*
 * Holds count, page and total fields, with links typed LinksXXIV.
 */
package com.talrira.pdm.retrofit.models.responses

data class PaginationXXIV(
    val count: Int,
    val current_page: Int,
    val links: LinksXXIV,
    val per_page: Int,
    val total: Int,
    val total_pages: Int
)
