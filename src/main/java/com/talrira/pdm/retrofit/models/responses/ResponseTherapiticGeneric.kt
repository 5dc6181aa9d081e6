/*
 * Bundles the DeleteTG, InsertTG and UpdateTG results of one response into one value.
 */
package com.talrira.pdm.retrofit.models.responses

data class ResponseTherapiticGeneric(
    val delete: DeleteTG,
    val insert: InsertTG,
    val update: UpdateTG
)
