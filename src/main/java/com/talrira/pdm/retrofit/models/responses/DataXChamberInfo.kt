/*
 * Holds one chamber record; latitude and longitude are nullable strings, and every other field is
 * required.
 */
package com.talrira.pdm.retrofit.models.responses

data class DataXChamberInfo(
    val address: String,
    val area: Int,
    val district_id: Int,
    val id: Int,
    val latitude: String?,
    val longitude: String?,
    val name: String
)
