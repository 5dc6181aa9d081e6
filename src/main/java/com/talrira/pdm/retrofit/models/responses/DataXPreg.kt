/*
 * Read-only record of an id, a name and a description; unlike the other records here, its id is a
 * String.
 */
package com.talrira.pdm.retrofit.models.responses

data class DataXPreg(
    val id: String,
    val name: String,
    val description: String
)
