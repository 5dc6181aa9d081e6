/*
 * Holds three Int ids, its own plus label_id and speciality_id, and is compared by value.
 */
package com.talrira.pdm.retrofit.models.responses

data class DataXDSI(
    val id: Int,
    val label_id: Int,
    val speciality_id: Int
)
