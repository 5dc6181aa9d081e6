/*
 * Immutable response record pairing a numeric id with a name.
 */
package com.talrira.pdm.retrofit.models.responses

data class DataXSPEC(
    val id: Int,
    val name: String
)
