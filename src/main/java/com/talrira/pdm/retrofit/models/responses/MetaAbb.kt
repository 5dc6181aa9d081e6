package com.talrira.pdm.retrofit.models.responses

import ka.b_2

/**
 * Its only field is pagination, so callers read it as meta.pagination.
 */
data class MetaAbb(
    @field:b_2("pagination")
    val pagination: PaginationAbb
)
