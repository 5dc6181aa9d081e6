/*
 * Holds one subscription's product name, id, duration, des text and price, all as strings.
 */
package com.talrira.pdm.model

data class Subscriptions(
    val product_name: String,
    val product_id: String,
    val duration: String,
    val des: String,
    val  price: String
)
