package com.talrira.pdm.retrofit.models.responses

import ka.b_2

/**
 * Same fields as DataAbb, but instances of the two never compare equal.
 */
data class DataXAbb(
    @b_2("created_at")
    val created_at: String,
    @b_2("id")
    val id: Int,
    @b_2("name")
    val name: String,
    @b_2("updated_at")
    val updated_at: String,
    @b_2("value")
    val value: String
)
