/*
 * Gson maps the JSON "data" list and "meta" object onto this response by explicit keys.
 */
package com.talrira.pdm.retrofit.models.responses

import com.google.gson.annotations.SerializedName

data class InsertInvestigation(
    @SerializedName("data")
    val `data`: List<DataXInvestigation>,
    @SerializedName("meta")
    val meta: MetaXInvestigation
)
