/*
 * Holds one record's integer id, name and two timestamp strings as plain values.
 */
package com.talrira.pdm.retrofit.models.responses

data class DataXXTherapitic(
    val created_at: String,
    val id: Int,
    val name: String,
    val updated_at: String
)
