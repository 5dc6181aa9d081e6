/*
 * Holds a named, described parameter that belongs to one investigation, with timestamp strings.
 */
package com.talrira.pdm.retrofit.models.responses

data class DataXXParameter(
    val created_at: String,
    val description: String,
    val id: Int,
    val investigation_id: Int,
    val name: String,
    val updated_at: String
)
