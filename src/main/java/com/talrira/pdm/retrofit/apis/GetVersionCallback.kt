/*
 * Adapts a Retrofit callback for a ResponseGetVersion request into the two-argument function
 * callBackGetVersion. A transport failure and a non-2xx status both reach it as a null body plus
 * the same fixed message. A 2xx reply reaches it as the body with a null message.
 */
package com.talrira.pdm.retrofit.apis

import android.util.Log
import com.google.gson.Gson
import com.talrira.pdm.retrofit.models.responses.ResponseGetVersion
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetVersionCallback(private val callBackGetVersion: (ResponseGetVersion?, String?) -> Unit) :  Callback<ResponseGetVersion> {
  override fun onFailure(call: Call<ResponseGetVersion?>, t: Throwable) {
    Log.e("onFailure", "Get Version: ${t.localizedMessage}")
    callBackGetVersion.invoke(null, "Something went wrong! Please check your internet connection")
  }
  /**
   * Retrofit calls this for every HTTP reply, error statuses included, so the status is checked
   * before the body is handed on.
   */
  override fun onResponse(call: Call<ResponseGetVersion?>, response: Response<ResponseGetVersion?>) {
    Log.e("onResponse", "Get Version Response Code: ${response.code()}")
    Log.e("onResponse", "Get Version Response Body: ${Gson().toJson(response.body())}")
    // On a 2xx reply with an empty body, such as 204, both arguments passed to the caller are
    // null.
    if (response.isSuccessful) {
      callBackGetVersion.invoke(response.body(), null)
    } else {
      callBackGetVersion.invoke(null, "Something went wrong! Please check your internet connection")
    }
  }
}
