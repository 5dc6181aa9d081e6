/*
 * Holds one next string, shaped like the other single-field links models.
 */
package com.talrira.pdm.retrofit.models.responses

data class LinksXXGenerics(
    val next: String
)
