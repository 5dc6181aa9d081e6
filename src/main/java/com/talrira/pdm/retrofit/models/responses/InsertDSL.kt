/*
 * Pairs a DataXDSL list with MetaXDSL, which carries only pagination.
 */
package com.talrira.pdm.retrofit.models.responses

data class InsertDSL(
    val data: List<DataXDSL>,
    val meta: MetaXDSL
)
