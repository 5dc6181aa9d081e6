/*
 * Wraps a single company_id, which is held as a String, not an Int.
 */
package com.talrira.pdm.retrofit.models.responses

data class DataXXCompany(
    val company_id: String
)
