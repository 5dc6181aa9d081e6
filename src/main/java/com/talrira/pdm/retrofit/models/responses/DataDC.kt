/*
 * Pairs an Int id with a name, keeping created_at and updated_at as plain strings.
 */
package com.talrira.pdm.retrofit.models.responses

data class DataDC(
    val created_at: String,
    val id: Int,
    val name: String,
    val updated_at: String
)
