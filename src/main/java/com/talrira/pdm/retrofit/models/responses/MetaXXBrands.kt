/*
 * Carries the pagination details for a brands response's meta section.
 */
package com.talrira.pdm.retrofit.models.responses

data class MetaXXBrands(
    val pagination: PaginationXXBrands
)
