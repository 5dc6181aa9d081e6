/*
 * Response holding a list of DataXDD records plus one MetaXDD object.
 */
package com.talrira.pdm.retrofit.models.responses

data class InsertDD(
    val data: List<DataXDD>,
    val meta: MetaXDD
)
