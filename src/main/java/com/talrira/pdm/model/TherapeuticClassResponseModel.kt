/*
 * Wraps a list of TherapeuticData records together with their Links and Meta objects.
 */
package com.talrira.pdm.model

data class TherapeuticClassResponseModel(
    val data: List<TherapeuticData>,
    val links: Links,
    val meta: Meta
)
