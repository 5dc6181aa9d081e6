/*
 * Builds a second Retrofit service on the same base URL with Gson, but its OkHttp client adds no
 * headers and logs nothing. Callers must therefore pass any X-Auth-Token themselves, as the AI
 * methods of APIInterface do. Each construction creates a fresh client and proxy.
 */
package com.talrira.pdm.retrofit.apis;

import com.talrira.pdm.api.ServerSettings;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiConfig2 {

    private final OkHttpClient client;

    private Retrofit retrofitAi;

    private APIInterface apiServicesAi;

    public ApiConfig2() {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Forwards an unchanged rebuilt copy of the request.
        builder.interceptors().add(chain -> {
            Request request = chain.request().newBuilder().build();
            return chain.proceed(request);
        });
        // Connect and read timeouts are raised to 100 seconds, while the write timeout stays at
        // OkHttp's default of ten seconds.
        builder.connectTimeout(100, TimeUnit.SECONDS);
        builder.readTimeout(100, TimeUnit.SECONDS);

        client = builder.build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServerSettings.baseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();

        retrofitAi = retrofit;

        apiServicesAi = retrofitAi.create(APIInterface.class);
    }

    public final APIInterface getApiServicesAi() {
        return apiServicesAi;
    }

    public final Retrofit getRetrofitAi() {
        return retrofitAi;
    }

    public final void setApiServicesAi(APIInterface apiServicesAi) {
        this.apiServicesAi = apiServicesAi;
    }

    public final void setRetrofitAi(Retrofit retrofitAi) {
        this.retrofitAi = retrofitAi;
    }
}
