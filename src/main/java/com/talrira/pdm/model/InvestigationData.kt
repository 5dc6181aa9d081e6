/*
 * Holds one investigation's fields; deleted_at is typed Any, so a value of any kind fits there.
 */
package com.talrira.pdm.model

data class InvestigationData(
    val category_id: Int,
    val created_at: String,
    val deleted_at: Any,
    val details: String,
    val id: Int,
    val name: String,
    val search_key: String,
    val updated_at: String
)
