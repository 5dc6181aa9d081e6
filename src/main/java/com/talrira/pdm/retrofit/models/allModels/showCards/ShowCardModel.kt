package com.talrira.pdm.retrofit.models.allModels.showCards

/*This model will hold the "Show With Card"*/
data class ShowCardModel(
    val id: Int,
    val created_at: String,
    val expiry_date: String,
    val image: String,
    val start_from: String,
    val title: String,
    val type: Int,
    val updated_at: String?
)
