/*
 * Pairs a read-only list of DataXX entries with one MetaXX value, as an immutable data class.
 */
package com.talrira.pdm.retrofit.models.responses

data class Update( val data: List<DataXX>, val meta: MetaXX)
