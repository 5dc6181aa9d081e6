/*
 * Holds the first, last, next and prev url strings; only prev may be null.
 */
package com.talrira.pdm.model

data class Links(
    val first: String,
    val last: String,
    val next: String,
    val prev: String?
)
