package com.talrira.pdm.retrofit.models.responses

import ka.b_2

/**
 * Every property is non-null, and both timestamps stay plain strings rather than parsed dates.
 */
data class DataXXAbb(
    @field:b_2("created_at")
    val created_at: String,
    @field:b_2("id")
    val id: Int,
    @field:b_2("name")
    val name: String,
    @field:b_2("updated_at")
    val updated_at: String,
    @field:b_2("value")
    val value: String
)
