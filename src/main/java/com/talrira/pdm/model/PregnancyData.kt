/*
 * Holds one pregnancy record, where updated_at and description are non-null and only deleted_at
 * may be null.
 */
package com.talrira.pdm.model

data class PregnancyData(
    val created_at: String,
    val deleted_at: String?,
    val description: String,
    val id: Int,
    val name: String,
    val updated_at: String
)
