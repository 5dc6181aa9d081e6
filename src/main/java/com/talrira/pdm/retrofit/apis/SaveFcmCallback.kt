/*
 * Adapts the Retrofit result of a request that saves an FCM token into a call of callBackSaveFcm
 * with either a ResponseSaveFCM or a message. Both outcomes are logged first. A 2xx status
 * forwards the body; a failed transport or any other status forwards null with a fixed
 * connectivity message.
 */
package com.talrira.pdm.retrofit.apis

import android.util.Log
import com.google.gson.Gson
import com.talrira.pdm.retrofit.models.responses.ResponseSaveFCM
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SaveFcmCallback(private val callBackSaveFcm:  (ResponseSaveFCM?, String?) -> Unit) : Callback<ResponseSaveFCM> {

    override fun onFailure(call: Call<ResponseSaveFCM?>, t: Throwable) {
        Log.e("onFailure", "SaveFCM: ${t.localizedMessage} :: ${t.stackTrace}" )
        callBackSaveFcm.invoke(null, "Something went wrong! Please check your internet connection")
    }

    override fun onResponse(call: Call<ResponseSaveFCM?>, response: Response<ResponseSaveFCM?>) {
        // response.message() is the HTTP reason phrase, logged next to the code to help trace
        // rejected saves.
        Log.e("FCM", "Save FCM Response Code: ${response.code()} :: message -> ${response.message()}")
        Log.e("FCM", "Save FCM Response Body: ${Gson().toJson(response.body())}")
        // A 2xx reply with an empty body is forwarded as two nulls, because the body itself is not
        // checked here.
        if (response.isSuccessful) {
            callBackSaveFcm.invoke(response.body(), null)
        }else{
            callBackSaveFcm.invoke(null, "Something went wrong! Please check your internet connection")
        }
    }
}
