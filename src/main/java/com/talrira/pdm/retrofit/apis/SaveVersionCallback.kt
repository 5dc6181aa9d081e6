/*
 * Wraps a Retrofit request for ResponseSaveVersion so that its caller receives a single callback,
 * callBackSaveVersion, with a body or a message. A 2xx reply passes the body and a null message. A
 * transport failure or non-2xx status passes null and the fixed connectivity text.
 */
package com.talrira.pdm.retrofit.apis

import android.util.Log
import com.google.gson.Gson
import com.talrira.pdm.retrofit.models.responses.ResponseSaveVersion
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SaveVersionCallback(private val callBackSaveVersion:  (ResponseSaveVersion?, String?) -> Unit):  Callback<ResponseSaveVersion> {
    override fun onFailure(call: Call<ResponseSaveVersion?>, t: Throwable) {
        Log.e("onFailure", "Save Version: ${t.localizedMessage}")
        callBackSaveVersion.invoke(null, "Something went wrong! Please check your internet connection")
    }

    /**
     * Called for any HTTP reply, so a 500 lands here rather than in onFailure and is handled by
     * the status check below.
     */
    override fun onResponse(call: Call<ResponseSaveVersion?>, response: Response<ResponseSaveVersion?>) {
        Log.e("onResponse", "Save Version Response Code: ${response.code()}")
        Log.e("onResponse", "Save Version Response Body: ${Gson().toJson(response.body())}")
        // The body is forwarded unchecked; an empty 2xx reply gives the caller two nulls.
        if (response.isSuccessful) {
            callBackSaveVersion.invoke(response.body(), null)
        } else {
            callBackSaveVersion.invoke(null, "Something went wrong! Please check your internet connection")
        }
    }
}
