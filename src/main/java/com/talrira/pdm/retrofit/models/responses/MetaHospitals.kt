/*
 * Wraps one PaginationHospitals value as this response model's only field.
 */
package com.talrira.pdm.retrofit.models.responses

data class MetaHospitals(
    val pagination: PaginationHospitals
)
