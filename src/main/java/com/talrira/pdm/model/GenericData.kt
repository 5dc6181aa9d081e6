package com.talrira.pdm.model

/**
 * Represents the structured data for a single generic medicine.
 */
data class GenericData(
    val contra_indication: String?,
    val created_at: String,
    val deleted_at: String?,
    val dose: String,
    val generic_id: Int,
    val generic_name: String,
    val indication: String?,
    val interaction: String?,
    val mode_of_action: String?,
    val precaution: String?,
    val pregnancy_category_id: Int,
    val side_effect: String?,
    val updated_at: String?,
    val adult_dose: String?,
    val child_dose: String?,
    val renal_dose: String?,
    val hepatic_dose: String?,
    val elderly_dose: String?,
    val administration: String?,
    val pregnancy_category_note: String?,
    val BNF_pregnancy_category_note: String?
)
