/*
 * Groups a list of DataBS entries with one MetaBS object in a single response.
 */
package com.talrira.pdm.retrofit.models.responses

data class DeleteBS(
    val `data`: List<DataBS>,
    val meta: MetaBS
)
