/*
 * Pairs a generic_id with a therapitic_id under its own id; deleted_at and updated_at may be null.
 */
package com.talrira.pdm.model

data class TherapeuticGenericData(
    val created_at: String,
    val deleted_at: String?,
    val generic_id: Int,
    val id: Int,
    val therapitic_id: Int,
    val updated_at: String?
)
