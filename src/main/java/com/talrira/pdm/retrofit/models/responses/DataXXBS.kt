/*
 * Response record for a banner entry with its url, id and timestamp strings.
 */
package com.talrira.pdm.retrofit.models.responses

data class DataXXBS(
    val banner: String,
    val created_at: String,
    val id: Int,
    val updated_at: String,
    val url: String
)
