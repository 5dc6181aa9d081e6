/*
 * Response body pairing a list of DataXTherapitic entries with one MetaXTherapitic.
 */
package com.talrira.pdm.retrofit.models.responses

data class InsertTherapitic(
    val `data`: List<DataXTherapitic>,
    val meta: MetaXTherapitic
)
