/*
 * Wraps one PaginationDV value as this response model's only field.
 */
package com.talrira.pdm.retrofit.models.responses

data class MetaDV(
    val pagination: PaginationDV
)
