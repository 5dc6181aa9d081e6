/*
 * Pairs a success string with a structured Message object rather than plain text.
 */
package com.talrira.pdm.retrofit.models.responses

data class ResponseRegistrationError(
    val message: Message,
    val success: String

)
