/*
 * Response body pairing a list of DataXXDSI entries with one MetaXXDSI value.
 */
package com.talrira.pdm.retrofit.models.responses

data class UpdateDSI(
    val data: List<DataXXDSI>,
    val meta: MetaXXDSI
)
