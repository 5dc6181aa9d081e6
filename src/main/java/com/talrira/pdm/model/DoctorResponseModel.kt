/*
 * Wraps a list of doctor records together with their links and meta.
 */
package com.talrira.pdm.model

data class DoctorResponseModel(
    val data: List<DoctorData>,
    val links: Links,
    val meta: Meta
)
