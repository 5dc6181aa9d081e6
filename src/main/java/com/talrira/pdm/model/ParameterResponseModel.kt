/*
 * Wraps a list of ParameterData together with its Links and Meta objects.
 */
package com.talrira.pdm.model

data class ParameterResponseModel(
    val data: List<ParameterData>,
    val links: Links,
    val meta: Meta
)
