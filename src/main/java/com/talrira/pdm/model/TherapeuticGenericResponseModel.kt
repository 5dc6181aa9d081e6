/*
 * Wraps a list of TherapeuticGenericData pairings together with their Links and Meta objects.
 */
package com.talrira.pdm.model

data class TherapeuticGenericResponseModel(
    val data: List<TherapeuticGenericData>,
    val links: Links,
    val meta: Meta
)
