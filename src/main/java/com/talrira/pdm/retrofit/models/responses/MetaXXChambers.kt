/*
 * Meta wrapper whose only content is the PaginationXXChambers pagination data.
 */
package com.talrira.pdm.retrofit.models.responses

data class MetaXXChambers(
    val pagination: PaginationXXChambers
)
