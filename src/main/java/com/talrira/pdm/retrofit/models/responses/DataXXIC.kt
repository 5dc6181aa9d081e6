/*
 * Holds one named record with an integer id and created and updated timestamps kept as strings.
 */
package com.talrira.pdm.retrofit.models.responses

data class DataXXIC(
    val created_at: String,
    val id: Int,
    val name: String,
    val updated_at: String
)
