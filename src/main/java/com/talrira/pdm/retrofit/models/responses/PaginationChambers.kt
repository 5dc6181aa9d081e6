/*
 * Paging metadata for chambers results; every value comes from the response, and none is computed
 * here.
 */
package com.talrira.pdm.retrofit.models.responses

data class PaginationChambers(
    val count: Int,
    val current_page: Int,
    val links: LinksChambers,
    val per_page: Int,
    val total: Int,
    val total_pages: Int
)
