/*
 * Wraps a list of CompanyResponseData together with Links and Meta objects.
 */
package com.talrira.pdm.model

data class CompanyResponseModel(
    val data: List<CompanyResponseData>,
    val links: Links,
    val meta: Meta
)
