/*
 * Holds a DataDV list whose entries may be null, plus one MetaDV.
 */
package com.talrira.pdm.retrofit.models.responses

data class DeleteDV(
                val data: List<DataDV?>,
                val meta: MetaDV
)
