/*
 * Keeps one string list for email and another for phone.
 */
package com.talrira.pdm.retrofit.models.responses

data class Message(
    val email: List<String>,
    val phone: List<String>
)
