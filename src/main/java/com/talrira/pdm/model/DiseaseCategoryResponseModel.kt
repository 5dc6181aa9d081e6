/*
 * Groups a list of disease category records with the links and meta values that accompany them.
 */
package com.talrira.pdm.model

data class DiseaseCategoryResponseModel(
    val data: List<DiseaseCategoryData>,
    val links: Links,
    val meta: Meta
)
