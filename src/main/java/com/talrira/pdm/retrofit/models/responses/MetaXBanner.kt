/*
 * Wraps one PaginationXBanner, which Gson fills from the JSON key named pagination.
 */
package com.talrira.pdm.retrofit.models.responses

import com.google.gson.annotations.SerializedName

data class MetaXBanner(
    @SerializedName("pagination")
    val pagination: PaginationXBanner
)
