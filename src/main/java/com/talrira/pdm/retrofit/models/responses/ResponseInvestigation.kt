/*
 * Groups the delete, insert and update investigation results of one response; Gson fills each
 * property from the JSON key its annotation names.
 */
package com.talrira.pdm.retrofit.models.responses

import com.google.gson.annotations.SerializedName

data class ResponseInvestigation(
    @SerializedName("delete")
    val delete: DeleteInvestigation,
    @SerializedName("insert")
    val insert: InsertInvestigation,
    @SerializedName("update")
    val update: UpdateInvestigation
)
