/*
 * Response body pairing a list of DataXXParameter entries with one MetaXXParameter value.
 */
package com.talrira.pdm.retrofit.models.responses

data class UpdateParameter(
    val data: List<DataXXParameter>,
    val meta: MetaXXParameter
)
