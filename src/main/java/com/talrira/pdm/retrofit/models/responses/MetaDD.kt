/*
 * Wraps one PaginationDD value as this response model's only field.
 */
package com.talrira.pdm.retrofit.models.responses

data class MetaDD(
    val pagination: PaginationDD
)
