/*
 * Meta wrapper holding the shared PaginationXX type, not a hospitals-specific pagination type.
 */
package com.talrira.pdm.retrofit.models.responses

data class MetaXXHospitals(
    val pagination: PaginationXX
)
