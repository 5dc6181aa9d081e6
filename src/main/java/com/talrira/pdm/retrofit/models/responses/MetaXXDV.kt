package com.talrira.pdm.retrofit.models.responses

/**
 * Meta wrapper exposing a single PaginationXXDV read from the "pagination" key.
 */
data class MetaXXDV(
    val pagination: PaginationXXDV
)
