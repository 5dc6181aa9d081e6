/*
 * Holds one PaginationXXOrganization value taken from the response's pagination field.
 */
package com.talrira.pdm.retrofit.models.responses

data class MetaXXOrganization(
    val pagination: PaginationXXOrganization
)
