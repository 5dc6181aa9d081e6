/*
 * Holds one PaginationXSPEC value; as a data class it gets value-based equals and copy.
 */
package com.talrira.pdm.retrofit.models.responses

data class MetaXSPEC(
    val pagination: PaginationXSPEC
)
