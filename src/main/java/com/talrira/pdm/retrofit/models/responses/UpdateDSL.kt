package com.talrira.pdm.retrofit.models.responses

/**
 * Same data-plus-meta shape as UpdateAbb, but with no SerializedName keys.
 */
data class UpdateDSL(
    val data: List<DataXXDSL>,
    val meta: MetaXXDSL
)
