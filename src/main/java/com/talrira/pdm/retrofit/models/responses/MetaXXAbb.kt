package com.talrira.pdm.retrofit.models.responses

import ka.b_2

/**
 * Same shape as MetaAbb, but the field is typed PaginationXXAbb.
 */
data class MetaXXAbb(
    @field:b_2("pagination")
    val pagination: PaginationXXAbb
)
