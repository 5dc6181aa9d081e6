/*
 * Holds a list of InvestigationCategoryData together with the Links and Meta paging details.
 */
package com.talrira.pdm.model

data class InvestigationCategoryResponseModel(
    val data: List<InvestigationCategoryData>,
    val links: Links,
    val meta: Meta
)
