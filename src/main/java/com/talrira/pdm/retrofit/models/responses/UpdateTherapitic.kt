/*
 * Pairs a list of DataXXTherapitic records with one MetaXXTherapitic object, compared by value.
 */
package com.talrira.pdm.retrofit.models.responses

data class UpdateTherapitic(
        val data: List<DataXXTherapitic>,
        val meta: MetaXXTherapitic
)
