/*
 * Wraps a PaginationXAbb under the JSON key pagination, and nothing else.
 */
package com.talrira.pdm.retrofit.models.responses

import com.google.gson.annotations.SerializedName

data class MetaXAbb(
    @field:SerializedName("pagination")
    val pagination: PaginationXAbb
)
