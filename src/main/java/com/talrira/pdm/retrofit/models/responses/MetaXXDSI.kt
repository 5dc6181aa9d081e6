package com.talrira.pdm.retrofit.models.responses

/**
 * Meta wrapper exposing a single PaginationXXDSI read from the "pagination" key.
 */
data class MetaXXDSI(
    val pagination: PaginationXXDSI
)
