/*
 * Describes one hospital record, where area and district are integer ids and latitude and
 * longitude arrive as strings that must be parsed before any numeric use.
 */
package com.talrira.pdm.retrofit.models.responses

data class DataXXHospitals(
    val address: String,
    val area: Int,
    val district_id: Int,
    val id: Int,
    val latitude: String,
    val longitude: String,
    val name: String,
    val phone: String,
    val specialty: String,
    val type: String,
    val web: String
)
