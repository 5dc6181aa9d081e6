/*
 * Keeps the three-part response shape, with delete, insert and update fields using the Generics
 * types.
 */
package com.talrira.pdm.retrofit.models.responses

data class ResponseGenerics (
    val delete: DeleteGenerics,
    val insert: InsertGenerics,
    val update: UpdateGenerics
)
