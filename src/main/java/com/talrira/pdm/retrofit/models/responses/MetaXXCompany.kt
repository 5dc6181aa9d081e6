/*
 * Meta wrapper; Gson matches the JSON key to the property name "pagination".
 */
package com.talrira.pdm.retrofit.models.responses

data class MetaXXCompany(
    val pagination: PaginationXXCompany
)
