/*
 * Response holding a list of DataDC records plus one MetaXDC object.
 */
package com.talrira.pdm.retrofit.models.responses

data class InsertDC(
    val data: List<DataDC>,
    val meta: MetaXDC
)
