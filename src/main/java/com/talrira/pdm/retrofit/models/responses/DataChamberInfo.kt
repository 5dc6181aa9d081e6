/*
 * Holds a chamber's address, area and district; latitude and longitude may be null.
 */
package com.talrira.pdm.retrofit.models.responses

data class DataChamberInfo(
    val address: String,
    val area: Int,
    val district_id: Int,
    val id: Int,
    val latitude: String?,
    val longitude: String?,
    val name: String
)
