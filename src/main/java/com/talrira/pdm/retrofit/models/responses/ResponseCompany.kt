/*
 * Wraps the delete, insert and update sections; building it needs all three of them present.
 */
package com.talrira.pdm.retrofit.models.responses

data class ResponseCompany(
	val delete: DeleteCompany,
	val insert: InsertCompany,
	val update: UpdateCompany
)
