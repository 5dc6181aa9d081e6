/*
 * Wraps a list of ChamberData together with Links and Meta objects.
 */
package com.talrira.pdm.model

data class ChamberResponseModel(
    val data: List<ChamberData>,
    val links: Links,
    val meta: Meta
)
