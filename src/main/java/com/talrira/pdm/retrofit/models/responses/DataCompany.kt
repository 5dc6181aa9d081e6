/*
 * Immutable value holding a company's id, name and created_at and updated_at strings.
 */
package com.talrira.pdm.retrofit.models.responses

data class DataCompany(
    val company_id: Int,
    val company_name: String,
    val created_at: String,
    val updated_at: String
)
