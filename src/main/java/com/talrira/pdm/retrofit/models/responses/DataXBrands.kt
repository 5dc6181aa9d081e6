/*
 * Holds one brand row with brand, company and generic ids, and its form, packsize, strength and
 * price as text.
 */
package com.talrira.pdm.retrofit.models.responses

data class DataXBrands(
    val brand_id: Int,
    val brand_name: String,
    val company_id: Int,
    val created_at: String,
    val form: String,
    val generic_id: Int,
    val packsize: String,
    val price: String,
    val strength: String,
    val updated_at: String
)
