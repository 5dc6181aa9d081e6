/*
 * Wraps one PaginationXDV; its generated members consider only this pagination field.
 */
package com.talrira.pdm.retrofit.models.responses

data class MetaXDV(
    val pagination: PaginationXDV
)
