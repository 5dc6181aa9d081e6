/*
 * Keeps both next and previous strings, the only links model in this set with two fields.
 */
package com.talrira.pdm.retrofit.models.responses

data class LinksXIV(
    val next: String,
    val previous: String
)
