/*
 * Wraps one PaginationXBrands; copy builds a new instance with a replaced pagination.
 */
package com.talrira.pdm.retrofit.models.responses

data class MetaXBrands(
    val pagination: PaginationXBrands
)
