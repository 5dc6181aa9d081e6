/*
 * Holds one doctor's chamber entry: ids and creation time are required, while fees, phone, note
 * and visiting schedule may be null.
 */
package com.talrira.pdm.model

data class DoctorChamberData(
    val chamber_id: Int,
    val created_at: String,
    val deleted_at: String?,
    val doctor_id: Int,
    val id: Int,
    val new_fee: Int?,
    val note: String?,
    val phone: String?,
    val report_fee: Int?,
    val revisit_fee: Int?,
    val updated_at: String?,
    val visiting_day: String?,
    val visiting_time: String?
)
