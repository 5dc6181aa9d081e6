package com.talrira.pdm.retrofit.models.allModels.valueAddedContent

/*This modal will store the Value Added Content texts*/
data class ValueAddedContentModel(
    val button: String?,
    val content: String?,
    val created_at: String?,
    val expiry_date: String?,
    val generic_id: Int?,
    val generic_name: String?,
    val link: String?,
    val start_from: String?,
    val title: String?,
    val updated_at: String?
)
