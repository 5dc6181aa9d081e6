/*
 * Holds one subscription payment record. Its own toString prints only some fields, but equality,
 * hashing and copy still use every constructor field.
 */
package com.talrira.pdm.model

/**
 * The amount, card and currency fields may be null, but ids, status, store_amount and both time
 * values are required.
 */
data class SubscriptionData(
    val amount: Double?,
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
    val status: String,
    val store_amount: Double,
    val tran_date: String,
    val tran_id: String,
    val updated_at: String?,
    val user_id: String,
    val val_id: String,
    val value_a: String?,
    val value_b: String?,
    val value_c: String?
) {
    // Leaves out the bank and card fields, created_at and user_id
    override fun toString(): String {
        // A null value prints as the text null. The millisecond times are strings and print
        // unformatted, not as dates.
        return "{amount: $amount, currency: $currency, currency_amount: $currency_amount, " +
            "currency_type: $currency_type, deleted_at: $deleted_at, expiryTimeMillis: $expiryTimeMillis, " +
            "id: $id, startTimeMillis: $startTimeMillis, status: $status, store_amount: $store_amount, " +
            "tran_date: $tran_date, tran_id: $tran_id, updated_at: $updated_at, val_id: $val_id, " +
            "value_a: $value_a, value_b: $value_b, value_c: $value_c}"
    }
}
