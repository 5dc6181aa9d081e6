/*
 * Response holding a list of DataXDV records plus one MetaXDV object.
 */
package com.talrira.pdm.retrofit.models.responses

data class InsertDV(
    val data: List<DataXDV>,
    val meta: MetaXDV
)
