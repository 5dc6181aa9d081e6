/*
 * Wraps the hospital response's delete, insert and update sections as separate typed fields in one
 * object.
 */
package com.talrira.pdm.retrofit.models.responses

data class ResponseHospitals (
    val delete: DeleteHospitals,
    val insert: InsertHospitals,
    val update: UpdateHospitals
)
