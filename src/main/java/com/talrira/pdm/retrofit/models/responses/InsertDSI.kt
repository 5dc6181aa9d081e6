/*
 * Response holding a list of DataXDSI records plus one MetaXDSI object.
 */
package com.talrira.pdm.retrofit.models.responses

data class InsertDSI(
    val data: List<DataXDSI>,
    val meta: MetaXDSI
)
