/*
 * Pairs a non-null list of DataXXDIS entries with one MetaDIS value.
 */
package com.talrira.pdm.retrofit.models.responses

data class DeleteDIS(
                val data: List<DataXXDIS>,
                val meta: MetaDIS
)
