/*
 * Holds one PaginationXX value taken from the response's pagination field.
 */
package com.talrira.pdm.retrofit.models.responses

data class MetaXXIV(
    val pagination: PaginationXX
)
