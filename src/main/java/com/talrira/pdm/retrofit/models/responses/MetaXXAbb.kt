/*
 * Wraps a PaginationXXAbb under the JSON key pagination, and nothing else.
 */
package com.talrira.pdm.retrofit.models.responses

import com.google.gson.annotations.SerializedName

data class MetaXXAbb(
    @field:SerializedName("pagination")
    val pagination: PaginationXXAbb
)
