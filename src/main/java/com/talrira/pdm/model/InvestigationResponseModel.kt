/*
 * Holds a list of InvestigationData together with the Links and Meta paging details.
 */
package com.talrira.pdm.model

data class InvestigationResponseModel(
    val data: List<InvestigationData>,
    val links: Links,
    val meta: Meta
)
