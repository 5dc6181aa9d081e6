/*
 * Pairs a read-only list of DataXXArea entries with one MetaXXArea value, as an immutable data
 * class.
 */
package com.talrira.pdm.retrofit.models.responses

data class UpdateArea(val data: List<DataXXArea>, val meta: MetaXXArea)
