/*
 * Pairs a read-only list of DataXDIS entries with one MetaXXDIS value, as an immutable data class.
 */
package com.talrira.pdm.retrofit.models.responses

data class UpdateDIS(val data: List<DataXDIS>, val meta: MetaXXDIS)
