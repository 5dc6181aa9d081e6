/*
 * Response body pairing a list of DataXXSPEC entries with one MetaXSPEC.
 */
package com.talrira.pdm.retrofit.models.responses

data class InsertSPEC(
    val `data`: List<DataXXSPEC>,
    val meta: MetaXSPEC
)
