/*
 * Wraps one PaginationGenerics value as this response model's only field.
 */
package com.talrira.pdm.retrofit.models.responses

data class MetaGenerics(
    val pagination: PaginationGenerics
)
