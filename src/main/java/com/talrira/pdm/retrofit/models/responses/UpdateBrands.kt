/*
 * Pairs a read-only list of DataXBrands entries with one MetaXXBrands value, as an immutable data
 * class.
 */
package com.talrira.pdm.retrofit.models.responses

data class UpdateBrands(val data: List<DataXBrands>, val meta: MetaXXBrands)
