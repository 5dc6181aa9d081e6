/*
 * Nests a PaginationBS under pagination, its only field.
 */
package com.talrira.pdm.retrofit.models.responses

data class MetaBS(
    val pagination: PaginationBS
)
