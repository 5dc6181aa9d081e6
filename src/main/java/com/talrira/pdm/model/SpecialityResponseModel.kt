/*
 * Pairs a list of speciality records with Links and Meta values.
 */
package com.talrira.pdm.model

data class SpecialityResponseModel(
    val `data`: List<SpecialityData>,
    val links: Links,
    val meta: Meta
)
