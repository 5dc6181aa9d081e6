package com.talrira.pdm.ui

import ka.b_2

/**
 * The annotation text has a leading space and differs from the property name; keep it as written.
 */
data class DiagnosisItem(
    @field:b_2(" Alcoholism")
    val alcoholism: String
)
