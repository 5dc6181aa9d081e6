/*
 * Gson fills the only field, PaginationDoctors, from the JSON key "pagination".
 */
package com.talrira.pdm.retrofit.models.responses

import com.google.gson.annotations.SerializedName

data class MetaDoctors(

	@field:SerializedName("pagination")
	val pagination: PaginationDoctors,
)
