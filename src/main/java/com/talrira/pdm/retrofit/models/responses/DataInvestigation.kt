/*
 * Holds one investigation record; each SerializedName repeats its property name, so Gson keeps the
 * same JSON key even if a Kotlin property is renamed.
 */
package com.talrira.pdm.retrofit.models.responses

import com.google.gson.annotations.SerializedName

data class DataInvestigation(
    @SerializedName("category_id")
    val category_id: Int,
    @SerializedName("created_at")
    val created_at: String,
    @SerializedName("details")
    val details: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("search_key")
    val search_key: String,
    @SerializedName("updated_at")
    val updated_at: String
)
