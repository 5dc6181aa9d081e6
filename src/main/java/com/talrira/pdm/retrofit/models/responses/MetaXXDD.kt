package com.talrira.pdm.retrofit.models.responses

/**
 * Meta wrapper exposing a single PaginationXXDD read from the "pagination" key.
 */
data class MetaXXDD(
    val pagination: PaginationXXDD
)
