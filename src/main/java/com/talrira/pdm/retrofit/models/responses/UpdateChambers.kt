/*
 * Pairs a read-only list of DataXXChambers entries with one MetaXXChambers value, as an immutable
 * data class.
 */
package com.talrira.pdm.retrofit.models.responses

data class UpdateChambers(val data: List<DataXXChambers>, val meta: MetaXXChambers)
