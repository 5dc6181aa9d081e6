/*
 * Holds a non-null message string and a non-null success string.
 */
package com.talrira.pdm.retrofit.models.responses

data class ResponseSaveFCM(
    val message: String,
    val success: String
)
