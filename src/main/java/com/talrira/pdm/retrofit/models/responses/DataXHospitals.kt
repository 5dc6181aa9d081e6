/*
 * Holds one hospital record; coordinates come as strings and must be parsed before numeric use.
 */
package com.talrira.pdm.retrofit.models.responses

data class DataXHospitals(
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
