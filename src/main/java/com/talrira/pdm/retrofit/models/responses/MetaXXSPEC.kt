/*
 * Holds one PaginationXXSPEC value taken from the response's pagination field.
 */
package com.talrira.pdm.retrofit.models.responses

data class MetaXXSPEC(
    val pagination: PaginationXXSPEC
)
