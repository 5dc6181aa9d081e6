/*
 * Holds page counters for a paged response, plus its Links object.
 */
package com.talrira.pdm.retrofit.models.responses

data class Pagination(
    val count: Int,
    val current_page: Int,
    val links: Links,
    val per_page: Int,
    val total: Int,
    val total_pages: Int
)
