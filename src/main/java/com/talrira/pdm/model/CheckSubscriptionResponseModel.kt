/*
 * Pairs the subscription data with a numeric current time and a string success value.
 */
package com.talrira.pdm.model

data class CheckSubscriptionResponseModel(
    val currentTime: Long,
    val subscription: SubscriptionData,
    val success: String
)
