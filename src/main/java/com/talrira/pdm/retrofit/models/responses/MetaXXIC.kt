/*
 * Meta wrapper exposing a single PaginationXXIC read from the "pagination" key.
 */
package com.talrira.pdm.retrofit.models.responses

data class MetaXXIC(
    val pagination: PaginationXXIC
)
