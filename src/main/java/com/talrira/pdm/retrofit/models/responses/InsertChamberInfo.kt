/*
 * Holds a DataXChamberInfo list together with one MetaXChamberInfo value as a response.
 */
package com.talrira.pdm.retrofit.models.responses

data class InsertChamberInfo(
    val data: List<DataXChamberInfo>,
    val meta: MetaXChamberInfo
)
