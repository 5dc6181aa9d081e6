/*
 * Response with DataXDoctors list and MetaXDoctors; Gson keys stay "data"/"meta" if properties are
 * renamed.
 */
package com.talrira.pdm.retrofit.models.responses

import com.google.gson.annotations.SerializedName

data class InsertDoctors(
    @SerializedName("data")
    val data: List<DataXDoctors>,
    @SerializedName("meta")
    val meta: MetaXDoctors
)
