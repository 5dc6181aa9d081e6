/*
 * Holds one page of a paged response's counts and its LinksXXChamberInfo value, all read-only.
 */
package com.talrira.pdm.retrofit.models.responses

data class PaginationXXChamberInfo(
    val count: Int,
    val current_page: Int,
    val links: LinksXXChamberInfo,
    val per_page: Int,
    val total: Int,
    val total_pages: Int
)
