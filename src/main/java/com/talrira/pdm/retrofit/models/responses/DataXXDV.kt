/*
 * Holds one ordered key/value entry tied to a disease id, with created and updated timestamps kept
 * as strings.
 */
package com.talrira.pdm.retrofit.models.responses

data class DataXXDV(
    val created_at: String,
    val disease_id: Int,
    val id: Int,
    val key: String,
    val `order`: Int,
    val updated_at: String,
    val value: String
)
