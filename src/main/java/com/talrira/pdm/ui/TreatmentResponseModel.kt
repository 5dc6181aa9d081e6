/*
 * Carries a treatment reply: the conversation id, the query, string data and a success flag.
 */
package com.talrira.pdm.ui

data class TreatmentResponseModel(
    val conversation_id: Int,
    val data: String,
    val query: String,
    val success: Boolean
)
