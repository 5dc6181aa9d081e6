/*
 * Smallest record here, pairing an Int id with a name.
 */
package com.talrira.pdm.retrofit.models.responses

data class DataXXDIS(
    val id: Int,
    val name: String
)
