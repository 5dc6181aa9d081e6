/*
 * Wraps a single generic id, which is kept as a String rather than an Int.
 */
package com.talrira.pdm.retrofit.models.responses

data class DataXXGenerics(
    val generic_id: String
)
