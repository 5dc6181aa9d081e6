/*
 * Bundles a user id with a list of show-card record entries.
 */
package com.talrira.pdm.retrofit.models.allModels.showCardRecord.showCardRecordRequestModel

data class ShowCardRecordRequestModel(
    val `data`: List<ShowCardRecordRequestModelData>,
    val user_id: Int
)
