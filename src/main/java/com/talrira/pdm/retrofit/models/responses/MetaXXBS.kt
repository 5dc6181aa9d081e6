/*
 * Wraps the pagination block of a response's "meta" object for Gson deserialization.
 */
package com.talrira.pdm.retrofit.models.responses

data class MetaXXBS(
    val pagination: PaginationXXBS
)
