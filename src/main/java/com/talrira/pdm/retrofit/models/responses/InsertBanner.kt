/*
 * Holds DataXBanner items and a MetaXBanner, bound by Gson to JSON keys "data" and "meta".
 */
package com.talrira.pdm.retrofit.models.responses

import com.google.gson.annotations.SerializedName

data class InsertBanner(
    @SerializedName("data")
    val data: List<DataXBanner>,
    @SerializedName("meta")
    val meta: MetaXBanner
)
