/*
 * Holds one response body as three separate parts named delete, insert and update, each typed as
 * non-null.
 */
package com.talrira.pdm.retrofit.models.responses

data class ResponseDistrict (
    val delete: DeleteDIS,
    val insert: InsertDIS,
    val update: UpdateDIS
)
