/*
 * Holds a list of InvestigationValueData together with the Links and Meta paging details.
 */
package com.talrira.pdm.model

data class InvestigationValueResponseModel(
    val data: List<InvestigationValueData>,
    val links: Links,
    val meta: Meta
)
