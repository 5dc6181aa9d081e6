/*
 * Response body pairing a list of DataXPreg entries with one MetaXPreg.
 */
package com.talrira.pdm.retrofit.models.responses

data class InsertPreg(
    val `data`: List<DataXPreg>,
    val meta: MetaXPreg
)
