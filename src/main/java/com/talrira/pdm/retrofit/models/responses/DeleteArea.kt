/*
 * Groups a list of DataArea entries with one MetaArea object in a single response.
 */
package com.talrira.pdm.retrofit.models.responses

data class DeleteArea(
    val `data`: List<DataArea>,
    val meta: MetaArea
)
