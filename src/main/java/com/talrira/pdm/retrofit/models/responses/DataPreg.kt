/*
 * Holds only an id, typed as String here, not Int.
 */
package com.talrira.pdm.retrofit.models.responses

data class DataPreg(
    val id : String
)
