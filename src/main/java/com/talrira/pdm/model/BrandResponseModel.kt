/*
 * Wraps a list of BrandData together with Links and Meta objects.
 */
package com.talrira.pdm.model

data class BrandResponseModel(
    val data: List<BrandData>,
    val links: Links,
    val meta: Meta
)
