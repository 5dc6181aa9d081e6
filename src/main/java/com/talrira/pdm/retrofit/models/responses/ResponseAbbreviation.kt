/*
 * Groups delete, insert and update objects, which Gson reads from same-named JSON keys.
 */
package com.talrira.pdm.retrofit.models.responses

import com.google.gson.annotations.SerializedName

data class ResponseAbbreviation(
    @SerializedName("delete") val delete: DeleteAbb,
    @SerializedName("insert") val insert: InsertAbb,
    @SerializedName("update") val update: UpdateAbb
)
