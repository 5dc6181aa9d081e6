/*
 * Pairs a list of DataXXBanner entries with one MetaXXBanner value, with Gson reading them from
 * the JSON keys "data" and "meta".
 */
package com.talrira.pdm.retrofit.models.responses

import com.google.gson.annotations.SerializedName

data class UpdateBanner(
    @SerializedName("data")
    val data: List<DataXXBanner>,
    @SerializedName("meta")
    val meta: MetaXXBanner
)
