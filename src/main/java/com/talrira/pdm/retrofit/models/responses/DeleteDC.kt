/*
 * Groups a list of DataXXDC entries with one MetaDC object in a single response.
 */
package com.talrira.pdm.retrofit.models.responses

data class DeleteDC(
    val `data`: List<DataXXDC>,
    val meta: MetaDC
)
