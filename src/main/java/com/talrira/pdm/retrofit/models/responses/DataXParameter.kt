/*
 * Read-only record of a named, described parameter tied to an investigation id, with timestamps.
 */
package com.talrira.pdm.retrofit.models.responses

data class DataXParameter(
    val created_at: String,
    val description: String,
    val id: Int,
    val investigation_id: Int,
    val name: String,
    val updated_at: String
)
