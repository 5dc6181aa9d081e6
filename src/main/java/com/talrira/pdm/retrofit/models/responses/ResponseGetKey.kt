/*
 * Pairs a success string with a string property named private, written in backticks.
 */
package com.talrira.pdm.retrofit.models.responses

data class ResponseGetKey(val `private`: String, val success: String)
