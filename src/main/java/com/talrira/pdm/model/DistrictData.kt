/*
 * Holds one district record; deleted_at is typed Any, so it takes a non-null value of any type.
 */
package com.talrira.pdm.model

data class DistrictData(
    val created_at: String,
    val deleted_at: Any,
    val id: Int,
    val name: String,
    val updated_at: String
)
