/*
 * Holds a DataXXTG list together with one MetaTG value as a response.
 */
package com.talrira.pdm.retrofit.models.responses

data class DeleteTG(
    val data: List<DataXXTG>,
    val meta: MetaTG
)
