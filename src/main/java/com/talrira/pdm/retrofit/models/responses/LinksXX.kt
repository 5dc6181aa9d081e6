/*
 * Wraps one next string read from a response.
 */
package com.talrira.pdm.retrofit.models.responses

data class LinksXX(
    val next: String
)
