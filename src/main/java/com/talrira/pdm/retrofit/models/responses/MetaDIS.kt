/*
 * Wraps one PaginationDIS value as this response model's only field.
 */
package com.talrira.pdm.retrofit.models.responses

data class MetaDIS(
    val pagination: PaginationDIS
)
