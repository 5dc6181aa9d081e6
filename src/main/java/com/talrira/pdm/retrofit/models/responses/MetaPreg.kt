/*
 * Wraps one PaginationPreg value as this response model's only field.
 */
package com.talrira.pdm.retrofit.models.responses

data class MetaPreg(
    val pagination: PaginationPreg
)
