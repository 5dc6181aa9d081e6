/*
 * Holds an id-and-name record whose timestamps stay as raw strings.
 */
package com.talrira.pdm.retrofit.models.responses

data class DataIC(
        val created_at: String,
        val id: Int,
        val name: String,
        val updated_at: String
)
