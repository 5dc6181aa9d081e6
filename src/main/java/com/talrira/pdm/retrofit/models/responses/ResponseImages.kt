/*
 * Uses the plain Delete, Insert and Update types for its three response sections, with no suffix.
 */
package com.talrira.pdm.retrofit.models.responses

data class ResponseImages (
    val delete: Delete,
    val insert: Insert,
    val update: Update
)
