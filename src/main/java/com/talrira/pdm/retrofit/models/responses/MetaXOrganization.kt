/*
 * Holds one PaginationXOrganization value; as a data class it gets value-based equals and copy.
 */
package com.talrira.pdm.retrofit.models.responses

data class MetaXOrganization(
    val pagination: PaginationXOrganization
)
