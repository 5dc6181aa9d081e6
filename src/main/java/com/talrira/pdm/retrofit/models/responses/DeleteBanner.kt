/*
 * Gson fills the DataBanner list and the MetaBanner object from the JSON keys named in the
 * annotations.
 */
package com.talrira.pdm.retrofit.models.responses

import com.google.gson.annotations.SerializedName

data class DeleteBanner(
    @SerializedName("data")
    val `data`: List<DataBanner>,
    @SerializedName("meta")
    val meta: MetaBanner
)
