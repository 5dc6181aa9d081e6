package com.talrira.pdm.retrofit.models.responses

/**
 * Meta wrapper exposing a single PaginationXXDC read from the "pagination" key.
 */
data class MetaXXDC(
    val pagination: PaginationXXDC
)
