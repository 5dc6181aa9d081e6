/*
 * Holds a banner record linked by id to a company and a disease.
 */
package com.talrira.pdm.retrofit.models.responses

import com.google.gson.annotations.SerializedName

/**
 * Gson reads each field by its SerializedName key, which matches the property name.
 */
data class DataBanner(
    @SerializedName("company_id")
    val company_id: Int,
    @SerializedName("created_at")
    val created_at: String,
    @SerializedName("disease_id")
    val disease_id: Int,
    @SerializedName("id")
    val id: Int,
    @SerializedName("updated_at")
    val updated_at: String,
    @SerializedName("url")
    val url: String
)
