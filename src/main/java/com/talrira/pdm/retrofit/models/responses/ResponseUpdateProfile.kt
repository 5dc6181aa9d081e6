/*
 * Profile-update reply holding a message, a text success flag and a numeric userid.
 */
package com.talrira.pdm.retrofit.models.responses

data class ResponseUpdateProfile(
    val message: String,
    val success: String,
    val userid: Int,
)
