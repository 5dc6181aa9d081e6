/*
 * Bundles the delete, insert and update parameter results of one response into one value.
 */
package com.talrira.pdm.retrofit.models.responses

data class ResponseParameter(
    val delete: DeleteParameter,
    val insert: InsertParameter,
    val update: UpdateParameter
)
