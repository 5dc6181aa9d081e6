/*
 * Holds the delete, insert and update sections, each typed separately and non-nullable.
 */
package com.talrira.pdm.retrofit.models.responses

data class ResponseDiseaseCategory(
	val delete: DeleteDC,
	val insert: InsertDC,
	val update: UpdateDC
)
