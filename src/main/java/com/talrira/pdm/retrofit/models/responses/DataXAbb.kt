/*
 * Holds an id, name, string value and two timestamp strings; the SerializedName keys keep the JSON
 * names fixed even if properties are renamed.
 */
package com.talrira.pdm.retrofit.models.responses

import com.google.gson.annotations.SerializedName

data class DataXAbb(
    @SerializedName("created_at")
    val created_at: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("updated_at")
    val updated_at: String,
    @SerializedName("value")
    val value: String
)
