/*
 * Links a generic_id to a therapitic_id, with its own id and timestamps.
 */
package com.talrira.pdm.retrofit.models.responses

data class DataTG(
    val created_at: String,
    val generic_id: Int,
    val id: Int,
    val therapitic_id: Int,
    val updated_at: String
)
