/*
 * Minimal immutable value pairing an Int id with a name string.
 */
package com.talrira.pdm.retrofit.models.responses

data class DataDIS(
    val id: Int,
    val name: String
)
