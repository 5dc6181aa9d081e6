/*
 * Holds one PaginationXXTherapitic value taken from the response's pagination field.
 */
package com.talrira.pdm.retrofit.models.responses

data class MetaXXTherapitic(
    val pagination: PaginationXXTherapitic
)
