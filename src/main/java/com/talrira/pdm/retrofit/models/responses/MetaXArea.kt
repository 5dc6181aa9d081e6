/*
 * Wraps one PaginationXArea; equals and hashCode derive solely from that field.
 */
package com.talrira.pdm.retrofit.models.responses

data class MetaXArea(
    val pagination: PaginationXArea
)
