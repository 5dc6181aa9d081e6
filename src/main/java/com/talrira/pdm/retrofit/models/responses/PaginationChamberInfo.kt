/*
 * Paging metadata for a page of chamber info results, with links typed as LinksChamberInfo.
 */
package com.talrira.pdm.retrofit.models.responses

data class PaginationChamberInfo(
    val count: Int,
    val current_page: Int,
    val links: LinksChamberInfo,
    val per_page: Int,
    val total: Int,
    val total_pages: Int
)
