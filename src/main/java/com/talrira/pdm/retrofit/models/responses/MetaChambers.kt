/*
 * Wraps a PaginationChambers value under the single pagination property.
 */
package com.talrira.pdm.retrofit.models.responses

data class MetaChambers(
    val pagination: PaginationChambers
)
