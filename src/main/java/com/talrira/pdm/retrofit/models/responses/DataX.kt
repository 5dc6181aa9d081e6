/*
 * Holds an id, a name, and creation and update timestamps as strings.
 */
package com.talrira.pdm.retrofit.models.responses

data class DataX(
    val created_at: String,
    val id: Int,
    val name: String,
    val updated_at: String
)
