/*
 * Bundles the DeleteTherapitic, InsertTherapitic and UpdateTherapitic results of one response
 * together.
 */
package com.talrira.pdm.retrofit.models.responses

data class ResponseTherapitic(
    val delete: DeleteTherapitic,
    val insert: InsertTherapitic,
    val update: UpdateTherapitic
)
