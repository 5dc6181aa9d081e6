/*
 * Holds one record from the server: a numeric id, a name, a value, and created and updated
 * timestamps kept as raw, unparsed strings.
 */
package com.talrira.pdm.retrofit.models.responses

import com.google.gson.annotations.SerializedName

data class DataXXAbb(
    @field:SerializedName("created_at")
    val created_at: String,
    @field:SerializedName("id")
    val id: Int,
    @field:SerializedName("name")
    val name: String,
    @field:SerializedName("updated_at")
    val updated_at: String,
    @field:SerializedName("value")
    val value: String
)
