package com.talrira.pdm.retrofit.models.responses

/**
 * Same data-plus-meta shape as UpdateAbb, but with no b_2 keys.
 */
data class UpdateDSL(
    val data: List<DataXXDSL>,
    val meta: MetaXXDSL
)
