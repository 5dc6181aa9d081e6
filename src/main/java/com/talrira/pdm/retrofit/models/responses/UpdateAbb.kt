package com.talrira.pdm.retrofit.models.responses

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName key matches its property name; renaming a property leaves the key unchanged.
 */
data class UpdateAbb(
    @SerializedName("data")
    val data: List<DataXAbb>,
    @SerializedName("meta")
    val meta: MetaXXAbb
)
