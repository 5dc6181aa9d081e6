/*
 * Bundles the DeletePV, InsertPV and UpdatePV results of one response into one value.
 */
package com.talrira.pdm.retrofit.models.responses

data class ResponseParameterValue(
    val delete: DeletePV,
    val insert: InsertPV,
    val update: UpdatePV
)
