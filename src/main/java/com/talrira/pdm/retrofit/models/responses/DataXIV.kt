/*
 * Read-only record of a key and value, with an order number, an investigation id and timestamps.
 */
package com.talrira.pdm.retrofit.models.responses

data class DataXIV(
    val created_at: String,
    val id: Int,
    val investigation_id: Int,
    val key: String,
    val order: Int,
    val updated_at: String,
    val value: String
)
