/*
 * Response body pairing a list of DataXXOrganization entries with one MetaXXOrganization value.
 */
package com.talrira.pdm.retrofit.models.responses

data class UpdateOrganization(
    val data: List<DataXXOrganization>,
    val meta: MetaXXOrganization
)
