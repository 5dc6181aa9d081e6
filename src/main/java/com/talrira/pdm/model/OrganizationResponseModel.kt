/*
 * Wraps a list of OrganizationData together with its Links and Meta objects.
 */
package com.talrira.pdm.model

data class OrganizationResponseModel(
    val data: List<OrganizationData>,
    val links: Links,
    val meta: Meta
)
