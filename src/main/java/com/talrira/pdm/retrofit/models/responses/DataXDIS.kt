/*
 * Holds only an id and a name, and as a data class it is compared by value.
 */
package com.talrira.pdm.retrofit.models.responses

data class DataXDIS(
    val id: Int,
    val name: String
)
