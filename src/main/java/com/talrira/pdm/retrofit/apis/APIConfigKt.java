/*
 * Keeps one app-wide APIInterface proxy, built from a new ApiConfig when the class loads; the
 * setter can replace it.
 */
package com.talrira.pdm.retrofit.apis;

public final class APIConfigKt {
    private static APIInterface apiService;

    public static final APIInterface getApiService() {
        return apiService;
    }

    public static final void setApiService(APIInterface apiService) {
        APIConfigKt.apiService = apiService;
    }

    static {
        apiService = new ApiConfig().getApiServices();
    }
}
