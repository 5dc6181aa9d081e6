/*
 * Immutable record of an id and a name, with both timestamps kept as plain strings.
 */
package com.talrira.pdm.retrofit.models.responses

data class DataXXDC(
    val created_at: String,
    val id: Int,
    val name: String,
    val updated_at: String
)
