/*
 * Link record pairing one show card id with one system id.
 */
package com.talrira.pdm.retrofit.models.responses.showCards

data class PivotXX(
    val app_showcard_id: Int,
    val system_id: Int
)
