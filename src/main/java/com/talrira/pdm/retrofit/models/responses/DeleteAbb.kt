/*
 * Pairs a list of DataXXAbb records with the MetaAbb metadata wrapper.
 */
package com.talrira.pdm.retrofit.models.responses

import com.google.gson.annotations.SerializedName

data class DeleteAbb(
    @field:SerializedName("data")
    val data: List<DataXXAbb>,
    @field:SerializedName("meta")
    val meta: MetaAbb
)
