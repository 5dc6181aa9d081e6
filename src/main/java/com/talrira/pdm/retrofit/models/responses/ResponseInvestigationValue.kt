/*
 * Bundles the DeleteIV, InsertIV and UpdateIV results of one response into one value.
 */
package com.talrira.pdm.retrofit.models.responses

data class ResponseInvestigationValue(
    val delete: DeleteIV,
    val insert: InsertIV,
    val update: UpdateIV
)
