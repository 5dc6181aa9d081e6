/*
 * Wraps one PaginationXDC; two instances are equal when their paginations are equal.
 */
package com.talrira.pdm.retrofit.models.responses

data class MetaXDC(
    val pagination: PaginationXDC
)
