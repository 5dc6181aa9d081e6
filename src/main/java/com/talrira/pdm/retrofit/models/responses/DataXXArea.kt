/*
 * Response record for a named area tied to its district through district_id.
 */
package com.talrira.pdm.retrofit.models.responses

data class DataXXArea(
    val district_id: Int,
    val id: Int,
    val name: String
)
