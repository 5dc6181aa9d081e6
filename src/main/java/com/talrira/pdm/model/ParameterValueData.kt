/*
 * Holds one key/value entry for an investigation with an integer order, where only deleted_at and
 * updated_at may be null.
 */
package com.talrira.pdm.model

data class ParameterValueData(
    val created_at: String,
    val deleted_at: String?,
    val id: Int,
    val investigation_id: Int,
    val key: String,
    val order: Int,
    val updated_at: String?,
    val value: String
)
