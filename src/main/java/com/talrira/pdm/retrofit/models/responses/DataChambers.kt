/*
 * Holds one chamber entry linked by doctor_id and chamber_id, with three Int fees and text
 * schedule fields.
 */
package com.talrira.pdm.retrofit.models.responses

data class DataChambers(
    val chamber_id: Int,
    val doctor_id: Int,
    val id: Int,
    val new_fee: Int,
    val note: String,
    val phone: String,
    val report_fee: Int,
    val revisit_fee: Int,
    val visiting_day: String,
    val visiting_time: String
)
