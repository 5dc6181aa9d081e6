/*
 * Holds a DataIV list whose entries may be null, plus one MetaIV.
 */
package com.talrira.pdm.retrofit.models.responses

data class DeleteIV(
                val data: List<DataIV?>,
                val meta: MetaIV
)
