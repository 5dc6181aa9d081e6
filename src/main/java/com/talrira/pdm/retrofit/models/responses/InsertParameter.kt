/*
 * Response body pairing a list of DataXParameter entries with one MetaXParameter.
 */
package com.talrira.pdm.retrofit.models.responses

data class InsertParameter(
    val `data`: List<DataXParameter>,
    val meta: MetaXParameter
)
