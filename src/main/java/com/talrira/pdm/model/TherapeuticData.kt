/*
 * One therapeutic class record whose deleted_at and updated_at values may be null.
 */
package com.talrira.pdm.model

data class TherapeuticData(
    val created_at: String,
    val deleted_at: String?,
    val id: Int,
    val name: String,
    val updated_at: String?
)
