/*
 * Holds one specialty record with its pivot object and serial number.
 */
package com.talrira.pdm.retrofit.models.responses.showCards

data class Specialty(
    val id: Int,
    val name: String,
    val pivot: PivotX,
    val serial: Int
)
