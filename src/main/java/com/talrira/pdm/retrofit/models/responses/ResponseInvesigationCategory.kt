/*
 * Carries the IC-typed delete, insert and update sections, and gets equality and copy from being a
 * data class.
 */
package com.talrira.pdm.retrofit.models.responses

data class ResponseInvesigationCategory (
    val delete: DeleteIC,
    val insert: InsertIC,
    val update: UpdateIC
)
