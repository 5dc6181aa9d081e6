/*
 * Holds one ordered key/value entry of an investigation, with the same fields as DataXXIV.
 */
package com.talrira.pdm.retrofit.models.responses

data class DataXXPV(
    val created_at: String,
    val id: Int,
    val investigation_id: Int,
    val key: String,
    val order: Int,
    val updated_at: String,
    val value: String
)
