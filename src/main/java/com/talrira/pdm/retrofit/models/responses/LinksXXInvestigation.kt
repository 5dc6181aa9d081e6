/*
 * Gson maps the "next" key onto next, and an absent key is not given a default.
 */
package com.talrira.pdm.retrofit.models.responses

import com.google.gson.annotations.SerializedName

data class LinksXXInvestigation(
    @SerializedName("next")
    val next: String
)
