/*
 * Response holding a list of DataIC records plus one MetaXIC object.
 */
package com.talrira.pdm.retrofit.models.responses

data class InsertIC(
    val data: List<DataIC>,
    val meta: MetaXIC
)
