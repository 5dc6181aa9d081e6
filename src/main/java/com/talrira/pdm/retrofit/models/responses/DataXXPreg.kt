/*
 * Holds an id, name and description; unlike most of these models, the id is a String.
 */
package com.talrira.pdm.retrofit.models.responses

data class DataXXPreg(
    val id: String,
    val name: String,
    val description: String
)
