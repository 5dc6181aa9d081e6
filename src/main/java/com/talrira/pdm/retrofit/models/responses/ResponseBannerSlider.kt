/*
 * Holds one response's delete, insert and update parts, each one required and non-null.
 */
package com.talrira.pdm.retrofit.models.responses

data class ResponseBannerSlider(
	val delete: DeleteBS,
	val insert: InsertBS,
	val update: UpdateBS
)
