/*
 * Holds only previous, with no next field, unlike the other links models.
 */
package com.talrira.pdm.retrofit.models.responses

data class LinksXXIV(
    val previous: String
)
