package com.talrira.pdm.retrofit.models.responses

import ka.b_2

/**
 * Same shape as MetaAbb, but the field is typed PaginationXAbb.
 */
data class MetaXAbb(
    @field:b_2("pagination")
    val pagination: PaginationXAbb
)
