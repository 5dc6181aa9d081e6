/*
 * Groups banner delete, insert and update payloads; Gson binds each from the JSON key named in its
 * annotation.
 */
package com.talrira.pdm.retrofit.models.responses

import com.google.gson.annotations.SerializedName

data class ResponseBanner(
    @SerializedName("delete")
    val delete: DeleteBanner,
    @SerializedName("insert")
    val insert: InsertBanner,
    @SerializedName("update")
    val update: UpdateBanner
)
