/*
 * Holds one value entry that points to its disease through disease_id; key and order may be null.
 */
package com.talrira.pdm.model

data class DiseaseValueData(
    val created_at: String,
    val deleted_at: String?,
    val disease_id: Int,
    val id: Int,
    val key: String?,
    val order: Int?,
    val updated_at: String?,
    val value: String
)
