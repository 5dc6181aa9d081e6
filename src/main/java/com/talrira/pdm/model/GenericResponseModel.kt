package com.talrira.pdm.model

/**
 * The top-level model for the entire API response.
 * It contains a list of medicine data, links, and meta information.
 */
data class GenericResponseModel(
    val data: List<GenericData>,
    val links: Links,
    val meta: Meta
)
