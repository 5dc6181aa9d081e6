package com.talrira.pdm.retrofit.models.responses

/**
 * Meta wrapper exposing a single PaginationXXDIS read from the "pagination" key.
 */
data class MetaXXDIS(
    val pagination: PaginationXXDIS
)
