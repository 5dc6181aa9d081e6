/*
 * Holds a login reply's profile, status and subscription fields; every field except currentTime is
 * nullable, so callers must null-check them.
 */
package com.talrira.pdm.retrofit.models.responses

import com.talrira.pdm.model.SubscriptionData

data class ResponseLogin(
    val active: String?,
    val appointmentno: String?,
    val bmdc: String?,
    val chamberaddress: String?,
    val designation: String?,
    val email: String?,
    val medical_college: String?,
    val occupation: String?,
    val phone: String?,
    val provisional_bmdc: String?,
    val qualification: String?,
    val realname: String?,
    val session: String?,
    val specialty: String?,
    val student_id: String?,
    val success: String?,
    val userid: String?,
    val message: String?,
    val registered_at: String?,
    val subscription: SubscriptionData?,

    val currentTime: Long,


    )
