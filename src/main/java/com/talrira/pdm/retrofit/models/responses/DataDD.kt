/*
 * Describes one disease entry; disease_category_id is typed as a String while disease_id and type
 * are Int.
 */
package com.talrira.pdm.retrofit.models.responses

data class DataDD(
    val created_at: String,
    val details: String,
    val disease_category_id: String,
    val disease_id: Int,
    val disease_name: String,
    val search_key: String,
    val type: Int,
    val updated_at: String
)
