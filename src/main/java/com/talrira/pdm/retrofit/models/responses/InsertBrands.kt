/*
 * Holds a DataBrands list together with one MetaXBrands value as a response.
 */
package com.talrira.pdm.retrofit.models.responses

data class InsertBrands(
    val data: List<DataBrands>,
    val meta: MetaXBrands
)
