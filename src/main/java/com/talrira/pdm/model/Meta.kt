/*
 * Holds paging numbers such as current_page, last_page, per_page and total, plus a list of Link
 * entries.
 */
package com.talrira.pdm.model

data class Meta(
    val current_page: Int,
    val from: Int,
    val last_page: Int,
    val links: List<Link>,
    val path: String,
    val per_page: Int,
    val to: Int,
    val total: Int
)
