/*
 * Pairs a list of DataTG records with one MetaXXTG object, compared by value.
 */
package com.talrira.pdm.retrofit.models.responses

data class UpdateTG(
        val data: List<DataTG>,
        val meta: MetaXXTG
)
