/*
 * Holds one speciality record; only deleted_at and updated_at may be null.
 */
package com.talrira.pdm.model

data class SpecialityData(
    val created_at: String,
    val deleted_at: String?,
    val id: Int,
    val name: String,
    val updated_at: String?
)
