/*
 * Pairs the delete, insert and update results; copy and equals cover all three fields.
 */
package com.talrira.pdm.retrofit.models.responses

data class ResponseChambers(
	val delete: DeleteChambers,
	val insert: InsertChambers,
	val update: UpdateChambers
)
