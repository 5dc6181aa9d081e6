/*
 * Holds a numeric id and a name as an immutable value.
 */
package com.talrira.pdm.retrofit.models.responses

data class DataXXSPEC(
    val id: Int,
    val name: String
)
