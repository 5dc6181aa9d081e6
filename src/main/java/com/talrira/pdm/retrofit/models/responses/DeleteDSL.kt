/*
 * Pairs a DataDSL list with MetaDSL, whose only field is pagination.
 */
package com.talrira.pdm.retrofit.models.responses

data class DeleteDSL(
    val data: List<DataDSL>,
    val meta: MetaDSL
)
