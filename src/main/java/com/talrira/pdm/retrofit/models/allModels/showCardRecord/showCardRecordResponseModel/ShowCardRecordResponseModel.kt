/*
 * Groups a message text, a success value held as a String rather than a Boolean, and the list of
 * saved entries.
 */
package com.talrira.pdm.retrofit.models.allModels.showCardRecord.showCardRecordResponseModel

data class ShowCardRecordResponseModel(
    val message: String,
    val saved: List<Saved>,
    val success: String
)
