package com.talrira.pdm.retrofit.apis

/**
 * The services built in APIConfigKt and APIConfig2Kt under the property names the Kotlin callers
 * use.
 */
val apiService: APIInterface
    get() = APIConfigKt.getApiService()

val apiService2: APIInterface
    get() = APIConfig2Kt.getApiService2()

val apiServiceAi: APIInterface
    get() = APIConfig2Kt.getApiServiceAi()
