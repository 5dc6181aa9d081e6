/*
 * Pairs a read-only list of DataXDC entries with one MetaXXDC value, as an immutable data class.
 */
package com.talrira.pdm.retrofit.models.responses

data class UpdateDC(val data: List<DataXDC>, val meta: MetaXXDC)
