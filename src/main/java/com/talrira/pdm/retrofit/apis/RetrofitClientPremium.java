/*
 * Provides one lazily built ApiPremium proxy for the app. The static initializer builds a single
 * OkHttp client that adds a native P-Auth-Token to each request and then logs headers with tokens
 * masked. The Retrofit instance and proxy are created only on the first getInstance call, and
 * every later call returns that same proxy.
 */
package com.talrira.pdm.retrofit.apis;

import com.talrira.pdm.api.ServerSettings;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import okhttp3.logging.HttpLoggingInterceptor;


public final class RetrofitClientPremium {
    /**
     * Declared before the static block, so INSTANCE is already set when the interceptor below
     * reads it.
     */
    public static final RetrofitClientPremium INSTANCE = new RetrofitClientPremium();

    private static final HttpLoggingInterceptor loggingInterceptor;
    static final OkHttpClient okHttpClient;
    private static final Lazy<ApiPremium> instance;

    static {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();

        logging.setLevel(HttpLoggingInterceptor.Level.HEADERS);
        // Keep auth tokens out of the logged headers.
        logging.redactHeader("P-Auth-Token");
        logging.redactHeader("X-Auth-Token");
        loggingInterceptor = logging;


        OkHttpClient.Builder initialPremiumClient = new OkHttpClient.Builder();

        initialPremiumClient.addInterceptor(chain -> {
            Request request = chain.request();
            Request.Builder requestBuilder = request.newBuilder();
            requestBuilder.addHeader("P-Auth-Token", INSTANCE.stringFromJNI());
            return chain.proceed(requestBuilder.build());
        });

        initialPremiumClient.connectTimeout(100, TimeUnit.SECONDS);
        initialPremiumClient.readTimeout(100, TimeUnit.SECONDS);
        // Unlike ApiConfig and ApiConfig2, this client also raises the write timeout to 100
        // seconds.
        initialPremiumClient.writeTimeout(100, TimeUnit.SECONDS);

        initialPremiumClient.addInterceptor(loggingInterceptor);

        okHttpClient = initialPremiumClient.build();

        // The service is created lazily on first access.
        instance = LazyKt.lazy(() -> new Retrofit.Builder().baseUrl(ServerSettings.baseUrl())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build()
                .create(ApiPremium.class));
    }

    private RetrofitClientPremium() {}

    // Supplies the P-Auth-Token header value from native code.
    private final native String stringFromJNI();

    /**
     * Kotlin's default lazy mode is synchronized, so threads racing on the first call still share
     * one proxy.
     */
    public final ApiPremium getInstance() {
        return instance.getValue();
    }


}
