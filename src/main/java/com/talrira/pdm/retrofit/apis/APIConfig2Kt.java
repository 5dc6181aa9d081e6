/*
 * Holds two app-wide APIInterface proxies for callers to share. The static initializer builds each
 * from its own ApiConfig2, so the two fields start as separate objects with separate OkHttp
 * clients. The setters can swap in either proxy.
 */
package com.talrira.pdm.retrofit.apis;

public final class APIConfig2Kt {
    private static APIInterface apiService2;
    private static APIInterface apiServiceAi;

    public static final APIInterface getApiService2() {
        return apiService2;
    }

    public static final APIInterface getApiServiceAi() {
        return apiServiceAi;
    }

    public static final void setApiService2(APIInterface apiService2) {
        APIConfig2Kt.apiService2 = apiService2;
    }

    public static final void setApiServiceAi(APIInterface apiServiceAi) {
        APIConfig2Kt.apiServiceAi = apiServiceAi;
    }

    static {
        apiService2 = new ApiConfig2().getApiServicesAi();
        apiServiceAi = new ApiConfig2().getApiServicesAi();
    }
}
