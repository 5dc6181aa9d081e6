/*
 * Response body pairing a list of DataXTG entries with one MetaXTG.
 */
package com.talrira.pdm.retrofit.models.responses

data class InsertTG(
    val `data`: List<DataXTG>,
    val meta: MetaXTG
)
