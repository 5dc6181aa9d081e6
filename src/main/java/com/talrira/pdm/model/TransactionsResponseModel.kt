/*
 * Pairs a success flag, stored as text, with the returned transaction list.
 */
package com.talrira.pdm.model

data class TransactionsResponseModel(
    val success: String,
    val transactions: List<TransactionData>
)
