/*
 * Meta wrapper; equality and copy come from the single pagination property.
 */
package com.talrira.pdm.retrofit.models.responses

data class MetaXXGenerics(
    val pagination: PaginationXXGenerics
)
