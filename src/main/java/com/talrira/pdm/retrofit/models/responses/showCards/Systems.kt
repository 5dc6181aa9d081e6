/*
 * Holds one system record; its deletion and update timestamps may be null.
 */
package com.talrira.pdm.retrofit.models.responses.showCards

data class Systems(
    val created_at: String,
    val deleted_at: String?,
    val id: Int,
    val name: String,
    val pivot: PivotXX,
    val updated_at: String?
)
