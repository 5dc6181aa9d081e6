package com.talrira.pdm.model

/**
 * Represents a single investigation category.
 */
data class InvestigationCategoryData(
    val created_at: String,
    val deleted_at: String?,
    val id: Int,
    val name: String,
    val updated_at: String
)
