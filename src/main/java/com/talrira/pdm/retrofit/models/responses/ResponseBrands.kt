/*
 * Bundles the delete, insert and update sections into one immutable value with data-class
 * equality.
 */
package com.talrira.pdm.retrofit.models.responses

data class ResponseBrands(
	val delete: DeleteBrands,
	val insert: InsertBrands,
	val update: UpdateBrands
)
