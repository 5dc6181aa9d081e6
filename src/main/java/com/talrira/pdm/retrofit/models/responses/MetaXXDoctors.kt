/*
 * Holds a doctors response's pagination, mapped explicitly from the "pagination" key.
 */
package com.talrira.pdm.retrofit.models.responses

import com.google.gson.annotations.SerializedName

data class MetaXXDoctors(
    @SerializedName("pagination")
    val pagination: PaginationXXDoctors
)
