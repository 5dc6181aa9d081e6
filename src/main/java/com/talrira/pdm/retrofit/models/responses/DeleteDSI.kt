/*
 * Holds a DataDSI list whose entries may be null, plus one MetaDSI.
 */
package com.talrira.pdm.retrofit.models.responses

data class DeleteDSI(val data: List<DataDSI?>, val meta: MetaDSI)
