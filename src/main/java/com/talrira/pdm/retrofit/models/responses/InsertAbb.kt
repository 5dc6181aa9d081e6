package com.talrira.pdm.retrofit.models.responses

import ka.b_2

/**
 * Uses DataAbb and MetaXAbb, which differ from the types in DeleteAbb.
 */
data class InsertAbb(
    @field:b_2("data")
    val data: List<DataAbb>,
    @field:b_2("meta")
    val meta: MetaXAbb
)
