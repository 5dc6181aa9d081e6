/*
 * Groups a list of DistrictData records with the links and meta values that accompany them.
 */
package com.talrira.pdm.model

data class DistrictResponseModel(
    val data: List<DistrictData>,
    val links: Links,
    val meta: Meta
)
