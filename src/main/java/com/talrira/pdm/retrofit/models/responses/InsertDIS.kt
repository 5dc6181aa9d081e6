/*
 * Response holding a list of DataDIS records plus one MetaXDIS object.
 */
package com.talrira.pdm.retrofit.models.responses

data class InsertDIS(
    val data: List<DataDIS>,
    val meta: MetaXDIS
)
