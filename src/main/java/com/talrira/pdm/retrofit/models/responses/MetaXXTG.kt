/*
 * Holds a PaginationXX value, the same pagination type MetaXXIV uses.
 */
package com.talrira.pdm.retrofit.models.responses

data class MetaXXTG(
    val pagination: PaginationXX
)
