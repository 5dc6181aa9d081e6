/*
 * Read-only pair of an organization's integer id and its name.
 */
package com.talrira.pdm.retrofit.models.responses

data class DataXOrganization(
    val id: Int,
    val name: String
)
