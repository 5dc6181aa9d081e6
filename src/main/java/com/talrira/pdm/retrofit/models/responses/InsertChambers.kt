/*
 * Holds a DataXChambers list together with one MetaXChambers value as a response.
 */
package com.talrira.pdm.retrofit.models.responses

data class InsertChambers(
    val data: List<DataXChambers>,
    val meta: MetaXChambers
)
