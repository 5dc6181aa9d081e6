/*
 * Pairs a list of DataXXHospitals entries with one MetaHospitals value.
 */
package com.talrira.pdm.retrofit.models.responses

data class DeleteHospitals(
    val data: List<DataXXHospitals>,
    val meta: MetaHospitals
)
