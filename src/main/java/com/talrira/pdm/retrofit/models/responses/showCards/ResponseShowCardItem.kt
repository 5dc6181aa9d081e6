/*
 * Show card with title, image, numeric type, string start and expiry dates, plus linked districts,
 * specialties and systems.
 */
package com.talrira.pdm.retrofit.models.responses.showCards

data class ResponseShowCardItem(
    val created_at: String,
    val districts: List<District>,
    val expiry_date: String,
    val id: Int,
    val image: String,
    val specialties: List<Specialty>,
    val start_from: String,
    val systems: List<Systems>,
    val title: String,
    val type: Int,
    val updated_at: String
)
