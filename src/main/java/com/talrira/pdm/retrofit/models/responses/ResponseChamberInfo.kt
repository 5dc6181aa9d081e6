/*
 * Carries three required sections, delete, insert and update, and none of them may be null.
 */
package com.talrira.pdm.retrofit.models.responses

data class ResponseChamberInfo(
	val delete: DeleteChamberInfo,
	val insert: InsertChamberInfo,
	val update: UpdateChamberInfo
)
