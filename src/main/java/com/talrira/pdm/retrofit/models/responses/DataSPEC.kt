/*
 * Holds an id and name pair, shaped like DataOrganization.
 */
package com.talrira.pdm.retrofit.models.responses

data class DataSPEC(
    val id: Int,
    val name: String
)
