/*
 * Gson fills next from the JSON key "next"; a missing key can leave it null despite the non-null
 * type.
 */
package com.talrira.pdm.retrofit.models.responses

import com.google.gson.annotations.SerializedName

data class LinksXDoctors(
    @SerializedName("next")
    val next: String
)
