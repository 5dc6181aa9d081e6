/*
 * One saved entry: a show-card id with its date, system and topic strings, but no count field.
 */
package com.talrira.pdm.retrofit.models.allModels.showCardRecord.showCardRecordResponseModel

data class Saved(
    val app_showcard_id: Int,
    val date: String,
    val system: String,
    val topic: String
)
