/*
 * Wraps a PaginationDSL object as its single pagination property.
 */
package com.talrira.pdm.retrofit.models.responses

data class MetaDSL(
    val pagination: PaginationDSL
)
