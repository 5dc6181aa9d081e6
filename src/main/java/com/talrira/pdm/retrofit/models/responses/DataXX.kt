/*
 * Response record holding an id, a name and created and updated timestamp strings.
 */
package com.talrira.pdm.retrofit.models.responses

data class DataXX(
    val created_at: String,
    val id: Int,
    val name: String,
    val updated_at: String
)
