/*
 * Holds one generic drug record; with no SerializedName annotations, Gson reads each property from
 * the JSON key spelled exactly like its snake_case name.
 */
package com.talrira.pdm.retrofit.models.responses

data class DataGenerics(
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
