/*
 * Pairs a read-only list of DataXXDD entries with one MetaXXDD value, as an immutable data class.
 */
package com.talrira.pdm.retrofit.models.responses

data class UpdateDD(val data: List<DataXXDD>, val meta: MetaXXDD)
