/*
 * Wraps one PaginationXDSI as an immutable value holding a single pagination object.
 */
package com.talrira.pdm.retrofit.models.responses

data class MetaXDSI(
    val pagination: PaginationXDSI
)
