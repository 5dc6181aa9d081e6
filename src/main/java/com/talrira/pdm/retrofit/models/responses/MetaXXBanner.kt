/*
 * Holds the pagination block, explicitly mapped from the "pagination" JSON key.
 */
package com.talrira.pdm.retrofit.models.responses

import com.google.gson.annotations.SerializedName

data class MetaXXBanner(
    @SerializedName("pagination")
    val pagination: PaginationXXBanner
)
