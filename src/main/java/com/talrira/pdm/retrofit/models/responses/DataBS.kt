/*
 * Holds a record with banner and url strings, an id and timestamps.
 */
package com.talrira.pdm.retrofit.models.responses

data class DataBS(
    val banner: String,
    val created_at: String,
    val id: Int,
    val updated_at: String,
    val url: String
)
