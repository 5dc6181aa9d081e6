/*
 * Carries a numeric current time together with a success value held as a String.
 */
package com.talrira.pdm.model

data class CurrentTimeResponseModel(
    val currentTime: Long,
    val success: String
)
