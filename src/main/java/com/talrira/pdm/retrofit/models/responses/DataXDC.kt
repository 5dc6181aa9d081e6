/*
 * Holds an id and a name, with creation and update timestamps kept as strings.
 */
package com.talrira.pdm.retrofit.models.responses

data class DataXDC(
    val created_at: String,
    val id: Int,
    val name: String,
    val updated_at: String
)
