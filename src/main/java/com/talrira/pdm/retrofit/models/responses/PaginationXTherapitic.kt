/*
 * Holds pagination counts and LinksXTherapitic links describing one page of results.
 */
package com.talrira.pdm.retrofit.models.responses

data class PaginationXTherapitic(
    val count: Int,
    val current_page: Int,
    val links: LinksXTherapitic,
    val per_page: Int,
    val total: Int,
    val total_pages: Int
)
