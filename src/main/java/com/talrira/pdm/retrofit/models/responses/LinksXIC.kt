/*
 * Wraps one next string for a response's links section.
 */
package com.talrira.pdm.retrofit.models.responses

data class LinksXIC(
    val next: String
)
