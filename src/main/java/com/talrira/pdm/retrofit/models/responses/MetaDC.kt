/*
 * Wraps one PaginationDC value as this response model's only field.
 */
package com.talrira.pdm.retrofit.models.responses

data class MetaDC(
    val pagination: PaginationDC
)
