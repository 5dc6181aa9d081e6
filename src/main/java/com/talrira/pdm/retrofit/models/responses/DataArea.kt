/*
 * Holds an area record that points to its district through district_id.
 */
package com.talrira.pdm.retrofit.models.responses

data class DataArea(
    val district_id: Int,
    val id: Int,
    val name: String
)
