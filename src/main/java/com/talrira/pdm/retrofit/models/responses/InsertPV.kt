/*
 * Response body pairing a list of DataXPV entries with one MetaXPV.
 */
package com.talrira.pdm.retrofit.models.responses

data class InsertPV(
    val `data`: List<DataXPV>,
    val meta: MetaXPV
)
