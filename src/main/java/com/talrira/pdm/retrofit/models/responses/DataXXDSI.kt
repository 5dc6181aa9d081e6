/*
 * Immutable record joining a label_id and a speciality_id under its own id.
 */
package com.talrira.pdm.retrofit.models.responses

data class DataXXDSI(
    val id: Int,
    val label_id: Int,
    val speciality_id: Int
)
