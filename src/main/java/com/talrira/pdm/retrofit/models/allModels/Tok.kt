package com.talrira.pdm.retrofit.models.allModels

/**
 * A named value kept in Room's Tok table; the row named "tok" holds the server token.
 */
data class Tok(
    val name: String,
    val value: String?
)
