/*
 * Holds one response's paging counts and totals, plus its LinksHospitals value.
 */
package com.talrira.pdm.retrofit.models.responses

data class PaginationHospitals(
    val count: Int,
    val current_page: Int,
    val links: LinksHospitals,
    val per_page: Int,
    val total: Int,
    val total_pages: Int
)
