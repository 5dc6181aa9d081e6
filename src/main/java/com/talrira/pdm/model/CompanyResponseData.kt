/*
 * One company record, where deleted_at is the only nullable field.
 */
package com.talrira.pdm.model

data class CompanyResponseData(
    val company_id: Int,
    val company_name: String,
    val created_at: String,
    val deleted_at: String?,
    val updated_at: String
)
