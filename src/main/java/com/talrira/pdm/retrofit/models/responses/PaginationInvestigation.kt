/*
 * Holds a response's paging counters and its LinksInvestigation object, with each property bound
 * by Gson to a JSON key of the same spelling.
 */
package com.talrira.pdm.retrofit.models.responses

import com.google.gson.annotations.SerializedName

data class PaginationInvestigation(@SerializedName(value = "count")
                                   val count: Int,
                                   @SerializedName(value = "current_page")
                                   val current_page: Int,
                                   @SerializedName(value = "links")
                                   val links: LinksInvestigation,
                                   @SerializedName(value = "per_page")
                                   val per_page: Int,
                                   @SerializedName(value = "total")
                                   val total: Int,
                                   @SerializedName(value = "total_pages")
                                   val total_pages: Int)
