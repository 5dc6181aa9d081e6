/*
 * Groups a list of Data entries with one Meta object in a single response.
 */
package com.talrira.pdm.retrofit.models.responses

data class Delete(
    val `data`: List<Data>,
    val meta: Meta
)
