/*
 * Holds an id with plain and patient labels, each also in Bangla.
 */
package com.talrira.pdm.retrofit.models.responses

data class DataXXDSL(
    val id: Int,
    val label_patient: String,
    val label: String,
    val bangla_label_patient: String,
    val bangla_label: String
)
