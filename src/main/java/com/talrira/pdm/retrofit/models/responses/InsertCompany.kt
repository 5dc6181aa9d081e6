/*
 * Response holding a list of DataCompany records plus one MetaXCompany object.
 */
package com.talrira.pdm.retrofit.models.responses

data class InsertCompany(
    val data: List<DataCompany>,
    val meta: MetaXCompany
)
