/*
 * Wraps one PaginationPV value as this response model's only field.
 */
package com.talrira.pdm.retrofit.models.responses

data class MetaPV(
    val pagination: PaginationPV
)
