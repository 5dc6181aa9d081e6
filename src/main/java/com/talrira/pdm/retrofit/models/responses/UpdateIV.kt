/*
 * Response body pairing a list of DataXXIV entries with one shared MetaXX value.
 */
package com.talrira.pdm.retrofit.models.responses

data class UpdateIV(
    val data: List<DataXXIV>,
    val meta: MetaXX
)
