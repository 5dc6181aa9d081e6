/*
 * Holds one hospital record, with latitude and longitude kept as strings that callers must parse
 * before any numeric use.
 */
package com.talrira.pdm.retrofit.models.responses

data class DataHospitals(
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
