/*
 * Holds one key/value pair tied to an investigation by investigation_id; deleted_at, order and
 * updated_at may be null.
 */
package com.talrira.pdm.model

data class InvestigationValueData(
    val created_at: String,
    val deleted_at: String?,
    val id: Int,
    val investigation_id: Int,
    val key: String,
    val order: Int?,
    val updated_at: String?,
    val value: String
)
