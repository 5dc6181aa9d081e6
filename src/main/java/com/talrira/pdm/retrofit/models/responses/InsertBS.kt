/*
 * Holds a DataXBS list together with one MetaXBS value as a response.
 */
package com.talrira.pdm.retrofit.models.responses

data class InsertBS(
    val data: List<DataXBS>,
    val meta: MetaXBS
)
