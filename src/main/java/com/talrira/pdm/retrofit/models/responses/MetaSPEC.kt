/*
 * Wraps one PaginationSPEC as an immutable value with generated equals and copy.
 */
package com.talrira.pdm.retrofit.models.responses

data class MetaSPEC(
    val pagination: PaginationSPEC
)
