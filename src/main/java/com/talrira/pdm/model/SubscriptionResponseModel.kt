/*
 * Holds only a list of Subscriptions entries, without Links or Meta.
 */
package com.talrira.pdm.model

data class SubscriptionResponseModel(
    val subscriptions: List<Subscriptions>
)
