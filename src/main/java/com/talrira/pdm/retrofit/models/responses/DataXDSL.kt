/*
 * Same shape as DataDSL: an id and four non-null label strings.
 */
package com.talrira.pdm.retrofit.models.responses

data class DataXDSL(
    val id: Int,
    val label_patient: String,
    val label: String,
    val bangla_label_patient: String,
    val bangla_label: String
)
