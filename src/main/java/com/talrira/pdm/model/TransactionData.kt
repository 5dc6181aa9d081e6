/*
 * Holds one transaction record as an immutable data class, so equality, hashing and copy come from
 * its field values, and it carries no behaviour of its own.
 */
package com.talrira.pdm.model

data class TransactionData(
    val amount: Double,
    val bank_tran_id: String?,
    val card_brand: String?,
    val card_issuer: String?,
    val card_issuer_country: String?,
    val card_issuer_country_code: String?,
    val card_no: String?,
    val card_type: String?,
    val created_at: String,
    val currency: String?,
    val currency_amount: String?,
    val currency_type: String?,
    val deleted_at: String?,
    val expiryTimeMillis: String,
    val id: Int,
    val startTimeMillis: String,
    val status: String?,
    val store_amount: Double?,
    val tran_date: String,
    val tran_id: String,
    val updated_at: String?,
    val user_id: String,
    val val_id: String?,
    val value_a: String?,
    val value_b: String?,
    val value_c: String?
)
