/*
 * Holds a named entry with its own id and a district_id reference.
 */
package com.talrira.pdm.retrofit.models.responses

data class DataXArea(
    val district_id: Int,
    val id: Int,
    val name: String
)
