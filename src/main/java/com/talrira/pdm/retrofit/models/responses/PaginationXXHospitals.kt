/*
 * Holds count, page and total fields, with links typed LinksXX.
 */
package com.talrira.pdm.retrofit.models.responses

data class PaginationXXHospitals(
    val count: Int,
    val current_page: Int,
    val links: LinksXX,
    val per_page: Int,
    val total: Int,
    val total_pages: Int
)
