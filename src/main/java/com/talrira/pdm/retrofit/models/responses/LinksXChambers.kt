/*
 * Holds a single next string read from a paged response's links.
 */
package com.talrira.pdm.retrofit.models.responses

data class LinksXChambers(
    val next: String
)
