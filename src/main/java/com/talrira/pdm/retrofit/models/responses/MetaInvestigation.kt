/*
 * Gson fills the only field, PaginationInvestigation, from the JSON key "pagination".
 */
package com.talrira.pdm.retrofit.models.responses

import com.google.gson.annotations.SerializedName

data class MetaInvestigation(

	@field:SerializedName("pagination")
	val pagination: PaginationInvestigation,

)
