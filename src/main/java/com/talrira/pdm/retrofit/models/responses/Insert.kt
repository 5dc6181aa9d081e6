/*
 * Holds a DataX list together with one MetaX value as a response.
 */
package com.talrira.pdm.retrofit.models.responses

data class Insert(
    val data: List<DataX>,
    val meta: MetaX
)
