/*
 * Immutable record of a place's name, address and area; only latitude and longitude may be null.
 */
package com.talrira.pdm.retrofit.models.responses

data class DataXXChamberInfo(
    val address: String,
    val area: Int,
    val district_id: Int,
    val id: Int,
    val latitude: String?,
    val longitude: String?,
    val name: String
)
