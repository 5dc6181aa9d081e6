/*
 * Holds one PaginationXPreg value; as a data class it gets value-based equals and copy.
 */
package com.talrira.pdm.retrofit.models.responses

data class MetaXPreg(
    val pagination: PaginationXPreg
)
