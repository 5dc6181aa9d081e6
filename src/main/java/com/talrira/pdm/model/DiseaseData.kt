/*
 * Holds one disease record; the creation time, category id, disease id, name and type are
 * non-null, while the other fields may be null.
 */
package com.talrira.pdm.model

data class DiseaseData(
    val created_at: String,
    val deleted_at: String?,
    val details: String?,
    val disease_category_id: String,
    val disease_id: Int,
    val disease_name: String,
    val search_key: String?,
    val type: Int,
    val updated_at: String?
)
