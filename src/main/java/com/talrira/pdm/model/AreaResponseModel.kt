/*
 * Wraps a list of area records together with Links and Meta values.
 */
package com.talrira.pdm.model

data class AreaResponseModel(
    val data: List<AreaData>,
    val links: Links,
    val meta: Meta
)
