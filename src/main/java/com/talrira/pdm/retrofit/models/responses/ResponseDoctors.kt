/*
 * Bundles the delete, insert and update parts. Gson's SerializedName ties each property to the
 * JSON key with that exact name, so a property can be renamed without breaking parsing.
 */
package com.talrira.pdm.retrofit.models.responses

import com.google.gson.annotations.SerializedName

data class ResponseDoctors(
    @SerializedName("delete")
    val delete: DeleteDoctors,
    @SerializedName("insert")
    val insert: InsertDoctors,
    @SerializedName("update")
    val update: UpdateDoctors
)
