/*
 * Wraps a list of ParameterValueData together with its Links and Meta objects.
 */
package com.talrira.pdm.model

data class ParameterValueResponseModel(
    val data: List<ParameterValueData>,
    val links: Links,
    val meta: Meta
)
