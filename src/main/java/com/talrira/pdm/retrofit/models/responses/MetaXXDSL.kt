/*
 * Wraps a PaginationXXDSL object as its single pagination property.
 */
package com.talrira.pdm.retrofit.models.responses

data class MetaXXDSL(
    val pagination: PaginationXXDSL
)
