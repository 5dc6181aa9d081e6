/*
 * Converts the result of a Retrofit registration request into one call of callBackRegistration. A
 * 2xx status passes the deserialized ResponseRegistration with a null message. A transport failure
 * or any other status passes null with a fixed connectivity message.
 */
package com.talrira.pdm.retrofit.apis

import android.util.Log
import com.google.gson.Gson
import com.talrira.pdm.retrofit.models.responses.ResponseRegistration
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RegistrationCallback(private val callBackRegistration:  (ResponseRegistration?, String?) -> Unit):Callback<ResponseRegistration> {
  override fun onFailure(call: Call<ResponseRegistration?>, t: Throwable) {
    Log.e("onFailure", "Registration: ${t.localizedMessage}")
    callBackRegistration.invoke(null, "Something went wrong! Please check your internet connection")
  }

  /**
   * The body is serialized back to JSON only for the log; Gson writes a null body as the text
   * null.
   */
  override fun onResponse(call: Call<ResponseRegistration?>, response: Response<ResponseRegistration?>) {
    Log.e("onResponse", "Registration Response Code: ${response.code()}")
    Log.e("onResponse", "Registration Response Body: ${Gson().toJson(response.body())}")
    // A 2xx reply with no body reaches the caller as two nulls, so callers must check the body as
    // well as the message.
    if (response.isSuccessful) {
      callBackRegistration.invoke(response.body(), null)
    } else {
      callBackRegistration.invoke(null, "Something went wrong! Please check your internet connection")
    }
  }
}
