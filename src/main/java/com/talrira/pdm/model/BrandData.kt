/*
 * Holds one brand linked to company and generic ids; form, packsize, price and strength may be
 * null, but unlike the other records here, updated_at is non-null.
 */
package com.talrira.pdm.model

data class BrandData(
    val brand_id: Int,
    val brand_name: String,
    val company_id: Int,
    val created_at: String,
    val deleted_at: String?,
    val form: String?,
    val generic_id: Int,
    val packsize: String?,
    val price: String?,
    val strength: String?,
    val updated_at: String
)
