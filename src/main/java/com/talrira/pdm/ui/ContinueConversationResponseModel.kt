/*
 * Pairs a conversation reply payload with a flag telling whether the request succeeded.
 */
package com.talrira.pdm.ui

data class ContinueConversationResponseModel(
    val data: Data,
    val success: Boolean
)
