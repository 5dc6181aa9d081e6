/*
 * Holds one banner record tying company and disease ids to an optional url.
 */
package com.talrira.pdm.model

data class BannerData(
    val company_id: Int,
    val created_at: String,
    val deleted_at: String?,
    val disease_id: Int,
    val id: Int,
    val updated_at: String?,
    val url: String?
)
