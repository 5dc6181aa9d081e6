/*
 * Meta wrapper whose only content is the PaginationXXChamberInfo pagination data.
 */
package com.talrira.pdm.retrofit.models.responses

data class MetaXXChamberInfo(
    val pagination: PaginationXXChamberInfo
)
