/*
 * Holds one chat message: its text, whether the user sent it, and a timestamp.
 */
package com.talrira.pdm.ui

data class Message(
    val text: String,
    val isUser: Boolean,
    val timestamp: Long
)
