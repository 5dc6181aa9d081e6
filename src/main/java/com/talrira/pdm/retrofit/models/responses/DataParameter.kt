/*
 * Holds a named, described parameter belonging to an investigation, with timestamps.
 */
package com.talrira.pdm.retrofit.models.responses

data class DataParameter(
    val created_at: String,
    val description: String,
    val id: Int,
    val investigation_id: Int,
    val name: String,
    val updated_at: String
)
