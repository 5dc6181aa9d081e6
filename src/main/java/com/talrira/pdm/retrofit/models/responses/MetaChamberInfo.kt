/*
 * Wraps a PaginationChamberInfo value under the single pagination property.
 */
package com.talrira.pdm.retrofit.models.responses

data class MetaChamberInfo(
    val pagination: PaginationChamberInfo
)
