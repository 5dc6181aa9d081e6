/*
 * Holds an id plus four label strings, two prefixed bangla_.
 */
package com.talrira.pdm.retrofit.models.responses

data class DataDSL(
    val id: Int,
    val label_patient: String,
    val label: String,
    val bangla_label_patient: String,
    val bangla_label: String
)
