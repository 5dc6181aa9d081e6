/*
 * District listed on a show card; its Pivot pairs a showcard id with a district id.
 */
package com.talrira.pdm.retrofit.models.responses.showCards

data class District(
    val created_at: String,
    val created_by: Int,
    val division: Int,
    val id: Int,
    val identifier: Int,
    val name: String,
    val pivot: Pivot,
    val updated_at: String,
    val uuid: String
)
