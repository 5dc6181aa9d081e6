/*
 * Holds one key and value string for a disease_id, plus an Int order and created_at and updated_at
 * strings.
 */
package com.talrira.pdm.retrofit.models.responses

data class DataDV(
    val created_at: String,
    val disease_id: Int,
    val id: Int,
    val key: String,
    val order: Int,
    val updated_at: String,
    val value: String
)
