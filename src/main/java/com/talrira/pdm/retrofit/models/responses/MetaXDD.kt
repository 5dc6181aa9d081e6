/*
 * Wraps one PaginationXDD as a single non-null, read-only data class field.
 */
package com.talrira.pdm.retrofit.models.responses

data class MetaXDD(
    val pagination: PaginationXDD
)
