/*
 * Response holding a list of DataGenerics records plus one MetaXGenerics object.
 */
package com.talrira.pdm.retrofit.models.responses

data class InsertGenerics(
    val data: List<DataGenerics>,
    val meta: MetaXGenerics
)
