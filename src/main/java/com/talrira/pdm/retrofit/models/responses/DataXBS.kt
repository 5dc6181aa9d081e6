/*
 * Holds a banner string and a url with an id and string timestamps.
 */
package com.talrira.pdm.retrofit.models.responses

data class DataXBS(
    val banner: String,
    val created_at: String,
    val id: Int,
    val updated_at: String,
    val url: String
)
