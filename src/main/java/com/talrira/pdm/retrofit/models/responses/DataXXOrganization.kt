/*
 * Holds an organization's numeric id and name as an immutable value.
 */
package com.talrira.pdm.retrofit.models.responses

data class DataXXOrganization(
    val id: Int,
    val name: String
)
