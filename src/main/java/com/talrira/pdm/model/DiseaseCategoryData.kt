/*
 * One disease category record: deletion and update times may be null, creation time may not.
 */
package com.talrira.pdm.model

data class DiseaseCategoryData(
    val created_at: String,
    val deleted_at: String?,
    val id: Int,
    val name: String,
    val updated_at: String?
)
