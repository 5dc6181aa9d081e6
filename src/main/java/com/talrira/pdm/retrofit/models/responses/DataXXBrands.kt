/*
 * Response record carrying a single brand id, held as a String, unlike the Int ids elsewhere.
 */
package com.talrira.pdm.retrofit.models.responses

data class DataXXBrands(
    val brand_id: String
)
