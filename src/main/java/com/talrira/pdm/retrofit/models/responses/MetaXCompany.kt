/*
 * Wraps one PaginationXCompany as an immutable data class with one property.
 */
package com.talrira.pdm.retrofit.models.responses

data class MetaXCompany(
    val pagination: PaginationXCompany
)
