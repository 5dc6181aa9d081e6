/*
 * Bundles the DeletePreg, InsertPreg and UpdatePreg results of one response into one value.
 */
package com.talrira.pdm.retrofit.models.responses

data class ResponsePregnancy(
    val delete: DeletePreg,
    val insert: InsertPreg,
    val update: UpdatePreg
)
