/*
 * Wraps one PaginationXChamberInfo as the lone, read-only, non-null field here.
 */
package com.talrira.pdm.retrofit.models.responses

data class MetaXChamberInfo(
    val pagination: PaginationXChamberInfo
)
