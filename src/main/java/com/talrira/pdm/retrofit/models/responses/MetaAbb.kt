/*
 * Wraps a PaginationAbb under the JSON key pagination, and nothing else.
 */
package com.talrira.pdm.retrofit.models.responses

import com.google.gson.annotations.SerializedName

data class MetaAbb(
    @field:SerializedName("pagination")
    val pagination: PaginationAbb
)
