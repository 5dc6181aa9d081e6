/*
 * Response body whose "data" and "meta" JSON keys map to DataXXDoctors entries and MetaXXDoctors.
 */
package com.talrira.pdm.retrofit.models.responses

import com.google.gson.annotations.SerializedName

data class UpdateDoctors(
    @SerializedName("data")
    val data: List<DataXXDoctors>,
    @SerializedName("meta")

    val meta: MetaXXDoctors
)
