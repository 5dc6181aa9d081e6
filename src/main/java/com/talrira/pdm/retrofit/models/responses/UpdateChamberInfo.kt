/*
 * Pairs a read-only list of DataXXChamberInfo entries with one MetaXXChamberInfo value, as an
 * immutable data class.
 */
package com.talrira.pdm.retrofit.models.responses

data class UpdateChamberInfo(val data: List<DataXXChamberInfo>, val meta: MetaXXChamberInfo)
