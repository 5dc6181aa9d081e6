/*
 * Pairs a read-only list of DataXCompany entries with one MetaXXCompany value, as an immutable
 * data class.
 */
package com.talrira.pdm.retrofit.models.responses

data class UpdateCompany(val data: List<DataXCompany>, val meta: MetaXXCompany)
