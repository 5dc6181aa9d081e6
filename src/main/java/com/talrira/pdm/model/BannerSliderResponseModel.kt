/*
 * Pairs a list of slider entries with Links and Meta values.
 */
package com.talrira.pdm.model

data class BannerSliderResponseModel(
    val data: List<BannerSliderData>,
    val links: Links,
    val meta: Meta
)
