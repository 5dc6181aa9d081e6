/*
 * Wraps a single String id, and equality compares that id.
 */
package com.talrira.pdm.retrofit.models.responses

data class DataXXTG(
    val id: String
)
