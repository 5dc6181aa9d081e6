/*
 * Holds one doctor record as parsed by Gson; each SerializedName repeats its property name, so
 * renaming a property keeps the JSON key unchanged.
 */
package com.talrira.pdm.retrofit.models.responses

import com.google.gson.annotations.SerializedName

data class DataXDoctors(
    @SerializedName("designation")
    val designation: String,
    @SerializedName("gender")
    val gender: Int,
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("organization")
    val organization: String,
    @SerializedName("qualification")
    val qualification: String,
    @SerializedName("specialty")
    val specialty: String,
    @SerializedName("title")
    val title: String
)
