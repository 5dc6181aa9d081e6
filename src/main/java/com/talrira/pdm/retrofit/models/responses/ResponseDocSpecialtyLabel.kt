/*
 * Bundles the delete, insert and update parts into one immutable value.
 */
package com.talrira.pdm.retrofit.models.responses

data class ResponseDocSpecialtyLabel(
    val delete: DeleteDSL,
    val insert: InsertDSL,
    val update: UpdateDSL
)
