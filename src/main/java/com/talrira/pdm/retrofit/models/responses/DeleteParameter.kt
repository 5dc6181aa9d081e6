/*
 * Holds a DataParameter list together with one MetaParameter value as a response.
 */
package com.talrira.pdm.retrofit.models.responses

data class DeleteParameter(

    val data: List<DataParameter>,
    val meta: MetaParameter
)
