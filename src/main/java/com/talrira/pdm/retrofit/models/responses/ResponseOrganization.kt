/*
 * Bundles the delete, insert and update organization results of one response into one value.
 */
package com.talrira.pdm.retrofit.models.responses

data class ResponseOrganization(
    val delete: DeleteOrganization,
    val insert: InsertOrganization,
    val update: UpdateOrganization
)
