/*
 * Wraps one PaginationXDIS; component1 destructures it, since it is the only property.
 */
package com.talrira.pdm.retrofit.models.responses

data class MetaXDIS(
    val pagination: PaginationXDIS
)
