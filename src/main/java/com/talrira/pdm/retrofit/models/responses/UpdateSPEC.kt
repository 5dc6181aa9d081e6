/*
 * Pairs a list of DataSPEC records with one MetaXXSPEC object, compared by value.
 */
package com.talrira.pdm.retrofit.models.responses

data class UpdateSPEC(
        val data: List<DataSPEC>,
        val meta: MetaXXSPEC
)
