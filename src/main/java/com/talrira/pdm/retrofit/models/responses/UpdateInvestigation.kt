/*
 * Response body whose JSON keys "data" and "meta" map explicitly to a DataXXInvestigation list and
 * MetaXXInvestigation.
 */
package com.talrira.pdm.retrofit.models.responses

import com.google.gson.annotations.SerializedName

data class UpdateInvestigation(
    @SerializedName("data")
    val data: List<DataXXInvestigation>,
    @SerializedName("meta")
    val meta: MetaXXInvestigation
)
