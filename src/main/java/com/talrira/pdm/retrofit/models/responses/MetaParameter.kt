/*
 * Wraps one PaginationParameter value as this response model's only field.
 */
package com.talrira.pdm.retrofit.models.responses

data class MetaParameter(
    val pagination: PaginationParameter
)
