/*
 * Holds one PaginationXXInvestigation value under the JSON key named by @SerializedName.
 */
package com.talrira.pdm.retrofit.models.responses

import com.google.gson.annotations.SerializedName

data class MetaXXInvestigation(
    @SerializedName("pagination")
    val pagination: PaginationXXInvestigation
)
