/*
 * Holds one doctor record: id, name, specialty, title and creation time are required, and the
 * other profile fields may be null.
 */
package com.talrira.pdm.model

data class DoctorData(
    val created_at: String,
    val deleted_at: String?,
    val designation: String?,
    val gender: Int?,
    val id: Int,
    val name: String,
    val organization: String?,
    val qualification: String?,
    val specialty: String,
    val title: String,
    val updated_at: String?
)
