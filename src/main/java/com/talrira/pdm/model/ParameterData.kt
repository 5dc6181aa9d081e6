/*
 * Holds one parameter tied to an investigation_id, where description, deleted_at and updated_at
 * may be null.
 */
package com.talrira.pdm.model

data class ParameterData(
    val created_at: String,
    val deleted_at: String?,
    val description: String?,
    val id: Int,
    val investigation_id: Int,
    val name: String,
    val updated_at: String?
)
