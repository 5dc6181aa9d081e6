/*
 * Groups a list of banner records with Links and Meta values.
 */
package com.talrira.pdm.model

data class BannerResponseModel(
    val data: List<BannerData>,
    val links: Links,
    val meta: Meta
)
