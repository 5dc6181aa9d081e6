/*
 * Holds one entry of Meta.links: a label, a url and an active flag.
 */
package com.talrira.pdm.model

data class Link(
    val active: Boolean,
    val label: String,
    val url: String
)
