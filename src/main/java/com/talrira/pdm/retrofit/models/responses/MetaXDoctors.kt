/*
 * Holds one PaginationXDoctors value, which Gson reads from the JSON key "pagination".
 */
package com.talrira.pdm.retrofit.models.responses

import com.google.gson.annotations.SerializedName

data class MetaXDoctors(
    @SerializedName("pagination")
    val pagination: PaginationXDoctors
)
