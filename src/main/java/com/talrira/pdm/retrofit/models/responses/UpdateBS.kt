/*
 * Pairs a read-only list of DataXXBS entries with one MetaXXBS value, as an immutable data class.
 */
package com.talrira.pdm.retrofit.models.responses

data class UpdateBS(val data: List<DataXXBS>, val meta: MetaXXBS)
