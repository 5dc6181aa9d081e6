/*
 * Carries a version name and a version code, both kept as strings.
 */
package com.talrira.pdm.retrofit.models.responses

data class ResponseGetVersion(val version: String, val versionCode: String)
