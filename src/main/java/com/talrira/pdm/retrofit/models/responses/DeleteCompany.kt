/*
 * Groups a list of DataXXCompany entries with one MetaCompany object in a single response.
 */
package com.talrira.pdm.retrofit.models.responses

data class DeleteCompany(
    val `data`: List<DataXXCompany>,
    val meta: MetaCompany
)
