/*
 * Holds the paging metadata for one page of banner results, as Gson parses it from a JSON
 * response.
 */
package com.talrira.pdm.retrofit.models.responses

import com.google.gson.annotations.SerializedName

data class PaginationBanner(
    @SerializedName("count")
    val count: Int,
    @SerializedName("current_page")
    val current_page: Int,
    @SerializedName("links")
    val links: LinksBanner,
    @SerializedName("per_page")
    val per_page: Int,
    @SerializedName("total")
    val total: Int,
    @SerializedName("total_pages")
    val total_pages: Int
)
