/*
 * Response record for a named therapitic entry with its id and timestamp strings.
 */
package com.talrira.pdm.retrofit.models.responses

data class DataXTherapitic(
    val created_at: String,
    val id: Int,
    val name: String,
    val updated_at: String
)
