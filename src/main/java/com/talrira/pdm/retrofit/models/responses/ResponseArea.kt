/*
 * Groups DeleteArea, InsertArea and UpdateArea payloads into one immutable value.
 */
package com.talrira.pdm.retrofit.models.responses

data class ResponseArea(
    val delete: DeleteArea,
    val insert: InsertArea,
    val update: UpdateArea
)
