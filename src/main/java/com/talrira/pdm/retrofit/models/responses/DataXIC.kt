/*
 * Read-only record of an integer id, a name and two timestamp strings.
 */
package com.talrira.pdm.retrofit.models.responses

data class DataXIC(
    val created_at: String,
    val id: Int,
    val name: String,
    val updated_at: String
)
