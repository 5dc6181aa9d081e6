package com.talrira.pdm.retrofit.models.responses

import ka.b_2

/**
 * Each key passed to b_2 matches its property name exactly.
 */
data class DataAbb(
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
