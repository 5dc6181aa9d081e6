/*
 * Holds drug reference text for one generic, keyed by generic_id, with its pregnancy category
 * given only as an id.
 */
package com.talrira.pdm.retrofit.models.responses

data class DataXGenerics(
    val contra_indication: String,
    val created_at: String,
    val dose: String,
    val generic_id: Int,
    val generic_name: String,
    val indication: String,
    val interaction: String,
    val mode_of_action: String,
    val precaution: String,
    val pregnancy_category_id: Int,
    val side_effect: String,
    val updated_at: String
)
