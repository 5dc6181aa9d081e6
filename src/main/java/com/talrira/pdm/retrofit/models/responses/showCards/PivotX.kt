/*
 * Link record pairing one show card id with one specialty id.
 */
package com.talrira.pdm.retrofit.models.responses.showCards

data class PivotX(
    val app_showcard_id: Int,
    val specialty_id: Int
)
