/*
 * Groups a list of DataXXBrands entries with one MetaBrands object in a single response.
 */
package com.talrira.pdm.retrofit.models.responses

data class DeleteBrands(
    val `data`: List<DataXXBrands>,
    val meta: MetaBrands
)
