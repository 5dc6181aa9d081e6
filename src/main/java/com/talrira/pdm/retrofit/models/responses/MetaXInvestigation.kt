/*
 * Holds one PaginationXInvestigation value, which Gson reads from the JSON key "pagination".
 */
package com.talrira.pdm.retrofit.models.responses

import com.google.gson.annotations.SerializedName

data class MetaXInvestigation(
    @SerializedName("pagination")
    val pagination: PaginationXInvestigation
)
