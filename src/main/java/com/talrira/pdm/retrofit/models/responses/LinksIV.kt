/*
 * Holds two link strings from a response, next and previous, both declared non-null.
 */
package com.talrira.pdm.retrofit.models.responses

data class LinksIV(
    val next: String,
    val previous: String
)
