/*
 * Represents a single history entry: a content string tagged with a role string.
 */
package com.talrira.pdm.ui

data class History(
    val content: String,
    val role: String
)
