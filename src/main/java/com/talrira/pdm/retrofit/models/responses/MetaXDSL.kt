/*
 * Wraps a PaginationXDSL object as its single pagination property.
 */
package com.talrira.pdm.retrofit.models.responses

data class MetaXDSL(
    val pagination: PaginationXDSL
)
