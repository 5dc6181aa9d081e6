/*
 * Holds count, page and total fields, with links typed LinksXXPV.
 */
package com.talrira.pdm.retrofit.models.responses

data class PaginationXXPV(
    val count: Int,
    val current_page: Int,
    val links: LinksXXPV,
    val per_page: Int,
    val total: Int,
    val total_pages: Int
)
