/*
 * Holds one link string, which Gson fills from the JSON "next" key.
 */
package com.talrira.pdm.retrofit.models.responses

import com.google.gson.annotations.SerializedName

data class LinksInvestigation(
    @SerializedName("next")
    val next: String
)
