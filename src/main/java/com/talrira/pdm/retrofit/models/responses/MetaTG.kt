/*
 * Wraps one PaginationTG; data class equality compares only that pagination value.
 */
package com.talrira.pdm.retrofit.models.responses

data class MetaTG(
    val pagination: PaginationTG
)
