/*
 * Nests a PaginationArea under pagination, its only field.
 */
package com.talrira.pdm.retrofit.models.responses

data class MetaArea(
    val pagination: PaginationArea
)
