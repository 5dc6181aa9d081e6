/*
 * Holds one slider entry: a required banner string, an optional url, and timestamps.
 */
package com.talrira.pdm.model

data class BannerSliderData(
    val banner: String,
    val created_at: String,
    val deleted_at: String?,
    val id: Int,
    val updated_at: String?,
    val url: String?
)
