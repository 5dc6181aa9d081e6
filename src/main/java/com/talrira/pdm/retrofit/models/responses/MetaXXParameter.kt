/*
 * Holds one PaginationXXParameter value taken from the response's pagination field.
 */
package com.talrira.pdm.retrofit.models.responses

data class MetaXXParameter(
    val pagination: PaginationXXParameter
)
