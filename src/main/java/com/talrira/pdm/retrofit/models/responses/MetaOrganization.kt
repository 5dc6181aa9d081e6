/*
 * Wraps one PaginationOrganization value as this response model's only field.
 */
package com.talrira.pdm.retrofit.models.responses

data class MetaOrganization(
    val pagination: PaginationOrganization
)
