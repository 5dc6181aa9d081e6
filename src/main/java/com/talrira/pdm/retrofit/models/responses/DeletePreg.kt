/*
 * Holds a DataPreg list together with one MetaPreg value as a response.
 */
package com.talrira.pdm.retrofit.models.responses

data class DeletePreg(
    val data: List<DataPreg>,
    val meta: MetaPreg
)
