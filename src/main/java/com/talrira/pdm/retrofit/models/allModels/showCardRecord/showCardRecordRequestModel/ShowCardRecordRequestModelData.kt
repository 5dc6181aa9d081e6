/*
 * One record entry: a show-card id, a count, and date, topic and system strings.
 */
package com.talrira.pdm.retrofit.models.allModels.showCardRecord.showCardRecordRequestModel

data class ShowCardRecordRequestModelData(
    val app_showcard_id: Int,
    val count: Int,
    val date: String,
    val topic: String,
    val system: String
)
