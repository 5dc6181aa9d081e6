/*
 * Groups a list of DiseaseValueData entries with their links and meta values.
 */
package com.talrira.pdm.model

data class DiseaseValueResponseModel(
    val data: List<DiseaseValueData>,
    val links: Links,
    val meta: Meta
)
