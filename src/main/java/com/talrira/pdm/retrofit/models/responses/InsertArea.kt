/*
 * Holds a DataXArea list together with one MetaXArea value as a response.
 */
package com.talrira.pdm.retrofit.models.responses

data class InsertArea(
    val data: List<DataXArea>,
    val meta: MetaXArea
)
