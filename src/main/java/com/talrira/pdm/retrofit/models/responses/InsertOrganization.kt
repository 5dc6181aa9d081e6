/*
 * Response body pairing a list of DataXOrganization entries with one MetaXOrganization.
 */
package com.talrira.pdm.retrofit.models.responses

data class InsertOrganization(
    val `data`: List<DataXOrganization>,
    val meta: MetaXOrganization
)
