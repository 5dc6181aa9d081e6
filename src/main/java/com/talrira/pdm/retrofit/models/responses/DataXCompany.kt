/*
 * Holds a company's id and name, with creation and update timestamps kept as strings.
 */
package com.talrira.pdm.retrofit.models.responses

data class DataXCompany(
    val company_id: Int,
    val company_name: String,
    val created_at: String,
    val updated_at: String
)
