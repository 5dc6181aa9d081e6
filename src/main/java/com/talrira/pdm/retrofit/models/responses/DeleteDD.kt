/*
 * Groups a list of DataDD entries with one MetaDD object in a single response.
 */
package com.talrira.pdm.retrofit.models.responses

data class DeleteDD(
    val `data`: List<DataDD>,
    val meta: MetaDD
)
