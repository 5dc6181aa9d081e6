/*
 * Wraps a list of chamber entries together with their links and meta.
 */
package com.talrira.pdm.model

data class DoctorChamberResponseModel(
    val data: List<DoctorChamberData>,
    val links: Links,
    val meta: Meta
)
