/*
 * Combines the delete, insert and update parts; data-class equality compares all three of them.
 */
package com.talrira.pdm.retrofit.models.responses

data class ResponseDiseaseValue(
	val delete: DeleteDV,
	val insert: InsertDV,
	val update: UpdateDV
)
