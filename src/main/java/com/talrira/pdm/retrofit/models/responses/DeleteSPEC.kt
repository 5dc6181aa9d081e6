/*
 * Holds a DataXSPEC list together with one MetaSPEC value as a response.
 */
package com.talrira.pdm.retrofit.models.responses

data class DeleteSPEC(
        val data: List<DataXSPEC>,
        val meta: MetaSPEC
)
