/*
 * Builds the main Retrofit service. Its OkHttp client first adds a JSON Accept header and a
 * natively produced P-Auth-Token to each request, then logs headers with both tokens masked. The
 * Retrofit instance uses ServerSettings.baseUrl() with Gson conversion. The constructor does all
 * the work, so each new ApiConfig opens its own client and proxy.
 */
package com.talrira.pdm.retrofit.apis;

import com.talrira.pdm.api.ServerSettings;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import okhttp3.logging.HttpLoggingInterceptor;

public final class ApiConfig {

    private final HttpLoggingInterceptor loggingInterceptor;

    private final OkHttpClient client;

    private Retrofit retrofit;

    private APIInterface apiServices;

    public ApiConfig() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // HEADERS logs request and response lines with their headers, never bodies.
        logging.setLevel(HttpLoggingInterceptor.Level.HEADERS);
        // Keep auth tokens out of the logged headers.
        logging.redactHeader("P-Auth-Token");
        logging.redactHeader("X-Auth-Token");
        loggingInterceptor = logging;

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // addHeader appends, so a request that already has Accept ends up with two values.
        builder.interceptors().add(chain -> {
            Request.Builder requestBuilder = chain.request().newBuilder();
            requestBuilder.addHeader("Accept", "application/json");
            // Called on every request; if the native library is not yet loaded, this throws
            // UnsatisfiedLinkError and the request fails.
            requestBuilder.addHeader("P-Auth-Token", stringFromJNI());
            return chain.proceed(requestBuilder.build());
        });
        builder.connectTimeout(100, TimeUnit.SECONDS);
        // Added after the header interceptor, so the logged request already shows the added
        // headers, masked.
        builder.interceptors().add(loggingInterceptor);
        builder.readTimeout(100, TimeUnit.SECONDS);
        client = builder.build();

        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(ServerSettings.baseUrl())
                .client(client)
                .build();
        this.retrofit = retrofit;
        apiServices = retrofit.create(APIInterface.class);
    }

    public final APIInterface getApiServices() {
        return apiServices;
    }

    public final Retrofit getRetrofit() {
        return retrofit;
    }

    public final void setApiServices(APIInterface apiServices) {
        this.apiServices = apiServices;
    }

    public final void setRetrofit(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    // Supplies the P-Auth-Token header value from native code.
    public final native String stringFromJNI();
}
