/*
 * Pairs a list of DataXXPreg records with one MetaXXPreg object, compared by value.
 */
package com.talrira.pdm.retrofit.models.responses

data class UpdatePreg(
        val data: List<DataXXPreg>,
        val meta: MetaXXPreg
)
