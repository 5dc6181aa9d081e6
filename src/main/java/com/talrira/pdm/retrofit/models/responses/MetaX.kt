/*
 * Wraps one PaginationX as a read-only field of a data class.
 */
package com.talrira.pdm.retrofit.models.responses

data class MetaX(
    val pagination: PaginationX
)
