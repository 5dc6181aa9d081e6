package com.talrira.pdm.retrofit.models.responses

import ka.b_2

/**
 * Each b_2 key matches its property name; renaming a property leaves the key unchanged.
 */
data class UpdateAbb(
    @b_2("data")
    val data: List<DataXAbb>,
    @b_2("meta")
    val meta: MetaXXAbb
)
