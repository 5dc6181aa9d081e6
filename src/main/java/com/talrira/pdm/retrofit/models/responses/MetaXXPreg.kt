/*
 * Holds one PaginationXXPreg value taken from the response's pagination field.
 */
package com.talrira.pdm.retrofit.models.responses

data class MetaXXPreg(
    val pagination: PaginationXXPreg
)
