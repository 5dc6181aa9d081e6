/*
 * Response record linking a generic id to a therapitic id, with timestamp strings.
 */
package com.talrira.pdm.retrofit.models.responses

data class DataXTG(
    val created_at: String,
    val generic_id: Int,
    val id: Int,
    val therapitic_id: Int,
    val updated_at: String
)
