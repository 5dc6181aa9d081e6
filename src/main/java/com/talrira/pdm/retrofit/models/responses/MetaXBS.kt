/*
 * Wraps one PaginationXBS as an immutable data class with a single property.
 */
package com.talrira.pdm.retrofit.models.responses

data class MetaXBS(
    val pagination: PaginationXBS
)
