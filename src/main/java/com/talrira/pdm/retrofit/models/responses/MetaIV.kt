/*
 * Wraps one PaginationIV value as this response model's only field.
 */
package com.talrira.pdm.retrofit.models.responses

data class MetaIV(
    val pagination: PaginationIV
)
