/*
 * Declares the subscription endpoints as Kotlin suspend-style Retrofit methods, and
 * RetrofitClientPremium builds the proxy. Each method takes the X-Auth-Token as an explicit header
 * and returns a Response, so an error status is read by the caller rather than thrown.
 */
package com.talrira.pdm.retrofit.apis;

import com.talrira.pdm.model.CheckSubscriptionResponseModel;
import com.talrira.pdm.model.CurrentTimeResponseModel;
import com.talrira.pdm.model.TransactionsResponseModel;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface ApiPremium {

    /**
     * The leading slash makes this path resolve from the host root, dropping any path part of the
     * base URL.
     */
    @POST("/api/subscription/currenttime")
    Object getCurrentTime(@Header("X-Auth-Token") String authToken,
            Continuation<? super Response<CurrentTimeResponseModel>> continuation);

    @FormUrlEncoded
    @POST("/api/subscription/ssl/check")
    Object checkPremium(@Header("X-Auth-Token") String authToken,
            @Field("userid") String userid,
            Continuation<? super Response<CheckSubscriptionResponseModel>> continuation);

    @FormUrlEncoded
    @POST("/api/subscription/ssl/transactions")
    Object getAllTransactions(@Header("X-Auth-Token") String authToken,
            @Field("userid") String userid,
            Continuation<? super Response<TransactionsResponseModel>> continuation);

}
