/*
 * Gson reads the "pagination" key into a PaginationBanner object here.
 */
package com.talrira.pdm.retrofit.models.responses

import com.google.gson.annotations.SerializedName

data class MetaBanner(
    @SerializedName("pagination")
    val pagination: PaginationBanner
)
