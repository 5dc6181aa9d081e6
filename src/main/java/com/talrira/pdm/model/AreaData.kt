/*
 * Holds one area record: a name, its district id, and timestamps, where deletion and update may be
 * null.
 */
package com.talrira.pdm.model

data class AreaData(
    val created_at: String,
    val deleted_at: String?,
    val district_id: Int,
    val id: Int,
    val name: String,
    val updated_at: String?
)
