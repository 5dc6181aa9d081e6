/*
 * Holds an organization's numeric id and name from a response.
 */
package com.talrira.pdm.retrofit.models.responses

data class DataOrganization(
    val id: Int,
    val name: String
)
