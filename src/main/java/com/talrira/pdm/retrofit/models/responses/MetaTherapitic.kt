/*
 * Wraps one PaginationTherapitic; its field type is non-null, so construction needs a value.
 */
package com.talrira.pdm.retrofit.models.responses

data class MetaTherapitic(
    val pagination: PaginationTherapitic
)
