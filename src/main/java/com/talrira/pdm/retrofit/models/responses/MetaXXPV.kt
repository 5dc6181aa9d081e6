/*
 * Holds one PaginationXXPV value taken from the response's pagination field.
 */
package com.talrira.pdm.retrofit.models.responses

data class MetaXXPV(
    val pagination: PaginationXXPV
)
