/*
 * Gson maps the alcoholism field to the exact annotated key, leading space included.
 */
package com.talrira.pdm.ui

import com.google.gson.annotations.SerializedName

data class DiagnosisItem(
    @field:SerializedName(" Alcoholism")
    val alcoholism: String
)
