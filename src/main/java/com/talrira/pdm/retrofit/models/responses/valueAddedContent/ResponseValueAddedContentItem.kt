/*
 * Holds one value-added content item; every field may be null.
 */
package com.talrira.pdm.retrofit.models.responses.valueAddedContent

data class ResponseValueAddedContentItem(
    val button: String?,
    val content: String?,
    val created_at: String?,
    val district_index: List<Int?>?,
    val expiry_date: String?,
    val generic_id: Int?,
    val generic_name: String?,
    val link: String?,
    val specialty_index: List<Int?>?,
    val start_from: String?,
    val title: String?,
    val updated_at: String?
)
