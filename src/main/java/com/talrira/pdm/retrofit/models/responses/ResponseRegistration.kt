/*
 * Holds a success string, user id, registration time and current time, none nullable.
 */
package com.talrira.pdm.retrofit.models.responses

data class ResponseRegistration(
    val success: String,
    val userid: String,
    val registered_at:String,
    val currentTime: Long
)
