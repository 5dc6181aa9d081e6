/*
 * Maps the JSON keys data and meta to a DataAbb list and a MetaXAbb.
 */
package com.talrira.pdm.retrofit.models.responses

import com.google.gson.annotations.SerializedName

data class InsertAbb(
    @field:SerializedName("data")
    val data: List<DataAbb>,
    @field:SerializedName("meta")
    val meta: MetaXAbb
)
