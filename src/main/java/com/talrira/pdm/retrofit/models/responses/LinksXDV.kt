/*
 * Carries one next string, the only field of this links model.
 */
package com.talrira.pdm.retrofit.models.responses

data class LinksXDV(
    val next: String
)
