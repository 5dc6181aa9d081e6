/*
 * Bundles one reply text, its conversation id and the History entries that accompany it.
 */
package com.talrira.pdm.ui

data class Data(
    val ai_response: String,
    val conversation_id: Int,
    val history: List<History>
)
