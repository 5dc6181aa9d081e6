/*
 * Binds a DataDoctors list and a MetaDoctors value to the JSON keys "data" and "meta" for Gson.
 */
package com.talrira.pdm.retrofit.models.responses

import com.google.gson.annotations.SerializedName

data class DeleteDoctors(
                @SerializedName("data")
                val data: List<DataDoctors>,
                @SerializedName("meta")
                val meta: MetaDoctors
)
