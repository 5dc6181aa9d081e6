/*
 * Link record pairing one show card id with one district id.
 */
package com.talrira.pdm.retrofit.models.responses.showCards

data class Pivot(
    val app_showcard_id: Int,
    val district_id: Int
)
