/*
 * One chamber record: the address, deletion and update times, and the latitude and longitude (held
 * as strings) may be null.
 */
package com.talrira.pdm.model

data class ChamberData(
    val address: String?,
    val area: Int,
    val created_at: String,
    val deleted_at: String?,
    val district_id: Int,
    val id: Int,
    val latitude: String?,
    val longitude: String?,
    val name: String,
    val updated_at: String?
)
