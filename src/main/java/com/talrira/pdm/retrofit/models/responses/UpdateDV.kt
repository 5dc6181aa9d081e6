/*
 * Response body pairing a list of DataXXDV entries with one MetaXXDV value.
 */
package com.talrira.pdm.retrofit.models.responses

data class UpdateDV(
    val data: List<DataXXDV>,
    val meta: MetaXXDV
)
