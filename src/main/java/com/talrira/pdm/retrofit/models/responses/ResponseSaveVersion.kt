/*
 * Version-save reply with a message and a success flag as text.
 */
package com.talrira.pdm.retrofit.models.responses

data class ResponseSaveVersion(
    val message: String,
    val success: String
)
