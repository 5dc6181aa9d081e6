/*
 * Has the same three-section delete, insert and update shape, here using the DSI part types.
 */
package com.talrira.pdm.retrofit.models.responses

data class ResponseDocSpecialtyIndex (
    val delete: DeleteDSI,
    val insert: InsertDSI,
    val update: UpdateDSI
)
