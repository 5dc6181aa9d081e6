/*
 * Response holding a list of DataXIV records plus one MetaXIV object.
 */
package com.talrira.pdm.retrofit.models.responses

data class InsertIV(
    val data: List<DataXIV>,
    val meta: MetaXIV
)
