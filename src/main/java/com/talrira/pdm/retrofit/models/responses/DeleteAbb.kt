package com.talrira.pdm.retrofit.models.responses

import ka.b_2

/**
 * Delete results hold DataXXAbb items, while InsertAbb holds DataAbb, so the two are not
 * interchangeable.
 */
data class DeleteAbb(
    @field:b_2("data")
    val data: List<DataXXAbb>,
    @field:b_2("meta")
    val meta: MetaAbb
)
