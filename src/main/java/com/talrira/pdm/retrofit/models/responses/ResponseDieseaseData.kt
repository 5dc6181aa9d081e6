/*
 * Groups the delete, insert and update parts into one read-only data class value.
 */
package com.talrira.pdm.retrofit.models.responses

data class ResponseDieseaseData(
	val delete: DeleteDD,
	val insert: InsertDD,
	val update: UpdateDD
)
