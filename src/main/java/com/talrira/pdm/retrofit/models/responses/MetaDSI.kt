/*
 * Wraps one PaginationDSI value as this response model's only field.
 */
package com.talrira.pdm.retrofit.models.responses

data class MetaDSI(
    val pagination: PaginationDSI
)
