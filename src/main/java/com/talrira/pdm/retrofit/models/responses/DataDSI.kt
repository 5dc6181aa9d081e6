/*
 * Links a label_id to a speciality_id under its own Int id.
 */
package com.talrira.pdm.retrofit.models.responses

data class DataDSI(
    val id: Int,
    val label_id: Int,
    val speciality_id: Int
)
