package com.talrira.pdm.model

/**
 * The top-level model for the entire image API response.
 * It contains a list of image data, links, and meta information.
 */
data class ImageResponseModel(
    val data: List<ImageData>,
    val links: Links,
    val meta: Meta
)
