/*
 * Gson binds the "next" JSON key to next, even though the Kotlin type is non-null.
 */
package com.talrira.pdm.retrofit.models.responses

import com.google.gson.annotations.SerializedName

data class LinksXInvestigation(
    @SerializedName("next")
    val next: String
)
