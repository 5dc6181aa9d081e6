/*
 * Groups a list of DiseaseData records with the links and meta values that accompany them.
 */
package com.talrira.pdm.model

data class DiseaseResponseModel(
    val data: List<DiseaseData>,
    val links: Links,
    val meta: Meta
)
