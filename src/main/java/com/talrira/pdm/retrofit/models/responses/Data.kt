/*
 * Holds one response record: numeric id, name and two timestamp strings.
 */
package com.talrira.pdm.retrofit.models.responses

data class Data(
    val created_at: String,
    val id: Int,
    val name: String,
    val updated_at: String
)
