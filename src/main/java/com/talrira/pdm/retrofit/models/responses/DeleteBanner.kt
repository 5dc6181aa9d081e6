package com.talrira.pdm.retrofit.models.responses

import e.f.e.b0.b

data class DeleteBanner(
    @b("data")
    val `data`: List<DataBanner>,
    @b("meta")
    val meta: MetaBanner
)
