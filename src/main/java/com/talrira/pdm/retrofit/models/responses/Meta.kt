/*
 * Wraps a Pagination object, the sole content of this meta block.
 */
package com.talrira.pdm.retrofit.models.responses

data class Meta(
    val pagination: Pagination
)
