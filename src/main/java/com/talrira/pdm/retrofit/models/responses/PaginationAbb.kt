/*
 * Holds the paging metadata of a JSON response; Gson fills each field from the key named in its
 * @SerializedName annotation.
 */
package com.talrira.pdm.retrofit.models.responses

import com.google.gson.annotations.SerializedName

data class PaginationAbb(
    @SerializedName("count") val count: Int,
    @SerializedName("current_page") val current_page: Int,
    @SerializedName("links") val links: LinksAbb,
    @SerializedName("per_page") val per_page: Int,
    @SerializedName("total") val total: Int,
    @SerializedName("total_pages") val total_pages: Int
)
