/*
 * Immutable record joining doctor_id and chamber_id with three fees, phone, note and visiting day
 * and time; no field is nullable.
 */
package com.talrira.pdm.retrofit.models.responses

data class DataXXChambers(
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
