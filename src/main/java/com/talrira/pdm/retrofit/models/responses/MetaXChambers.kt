/*
 * Wraps one PaginationXChambers; toString and equality reflect only that pagination value.
 */
package com.talrira.pdm.retrofit.models.responses

data class MetaXChambers(
    val pagination: PaginationXChambers
)
