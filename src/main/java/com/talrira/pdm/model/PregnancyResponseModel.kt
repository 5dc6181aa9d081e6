/*
 * Wraps a list of PregnancyData together with its Links and Meta objects.
 */
package com.talrira.pdm.model

data class PregnancyResponseModel(
    val data: List<PregnancyData>,
    val links: Links,
    val meta: Meta
)
