/*
 * Groups the delete, insert and update sections of a specialty response into a single value
 * object.
 */
package com.talrira.pdm.retrofit.models.responses

data class ResponseDocSpecialty (
    val delete: DeleteSPEC,
    val insert: InsertSPEC,
    val update: UpdateSPEC
)
