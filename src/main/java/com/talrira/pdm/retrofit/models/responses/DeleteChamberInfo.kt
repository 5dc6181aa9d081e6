/*
 * Groups a list of DataChamberInfo entries with one MetaChamberInfo object in a single response.
 */
package com.talrira.pdm.retrofit.models.responses

data class DeleteChamberInfo(
    val `data`: List<DataChamberInfo>,
    val meta: MetaChamberInfo
)
