/*
 * Holds a DataTherapitic list together with one MetaTherapitic value as a response.
 */
package com.talrira.pdm.retrofit.models.responses

data class DeleteTherapitic(
    val data: List<DataTherapitic>,
    val meta: MetaTherapitic
)
