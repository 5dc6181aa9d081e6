/*
 * Binds a DataInvestigation list and a MetaInvestigation value to the JSON keys "data" and "meta"
 * for Gson.
 */
package com.talrira.pdm.retrofit.models.responses

import com.google.gson.annotations.SerializedName

data class DeleteInvestigation(
                @SerializedName("data")
                val data: List<DataInvestigation>,
                @SerializedName("meta")
                val meta: MetaInvestigation
)
