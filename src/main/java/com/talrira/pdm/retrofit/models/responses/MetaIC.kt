/*
 * Wraps one PaginationIC value as this response model's only field.
 */
package com.talrira.pdm.retrofit.models.responses

data class MetaIC(
    val pagination: PaginationIC
)
