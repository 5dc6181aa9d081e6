/*
 * Response holding a list of DataHospitals records plus one MetaXHospitals object.
 */
package com.talrira.pdm.retrofit.models.responses

data class InsertHospitals(
    val data: List<DataHospitals>,
    val meta: MetaXHospitals
)
