/*
 * Holds a single link string, next, read from a response's links object.
 */
package com.talrira.pdm.retrofit.models.responses

data class LinksX(
    val next: String
)
