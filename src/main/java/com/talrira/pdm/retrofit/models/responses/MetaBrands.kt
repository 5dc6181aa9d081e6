/*
 * Wraps a PaginationBrands value under the single pagination property.
 */
package com.talrira.pdm.retrofit.models.responses

data class MetaBrands(
    val pagination: PaginationBrands
)
