/*
 * Groups a list of DataChambers entries with one MetaChambers object in a single response.
 */
package com.talrira.pdm.retrofit.models.responses

data class DeleteChambers(
    val `data`: List<DataChambers>,
    val meta: MetaChambers
)
