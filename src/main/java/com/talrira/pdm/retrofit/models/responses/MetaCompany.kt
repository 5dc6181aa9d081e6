/*
 * Wraps one PaginationCompany value as this response model's only field.
 */
package com.talrira.pdm.retrofit.models.responses

data class MetaCompany(
    val pagination: PaginationCompany
)
