/*
 * Holds a named record with its id and its creation and update timestamps, all as strings.
 */
package com.talrira.pdm.retrofit.models.responses

data class DataTherapitic(
    val created_at: String,
    val id: Int,
    val name: String,
    val updated_at: String
)
