/*
 * Same fields as DataIV: an ordered key/value entry tied to an investigation.
 */
package com.talrira.pdm.retrofit.models.responses

data class DataPV(
    val created_at: String,
    val id: Int,
    val investigation_id: Int,
    val key: String,
    val order: Int,
    val updated_at: String,
    val value: String
)
