/*
 * Handles a Retrofit call whose body is read as ResponseRegistrationError, passing it or an error
 * message to callBackRegistrationError. The flow matches the other callbacks: a 2xx status hands
 * on the body, while a failed transport or other status hands on null with a fixed message.
 */
package com.talrira.pdm.retrofit.apis

import android.util.Log
import com.google.gson.Gson
import com.talrira.pdm.retrofit.models.responses.ResponseRegistrationError
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RegistrationErrorCallback(private val callBackRegistrationError:  (ResponseRegistrationError?, String?) -> Unit):Callback<ResponseRegistrationError> {
  override fun onFailure(call: Call<ResponseRegistrationError?>, t: Throwable) {
    // The log texts here are the same as RegistrationCallback's, so entries from the two classes
    // look alike in the log.
    Log.e("onFailure", "Registration: ${t.localizedMessage}")
    callBackRegistrationError.invoke(null, "Something went wrong! Please check your internet connection")
  }

  override fun onResponse(call: Call<ResponseRegistrationError?>, response: Response<ResponseRegistrationError?>) {
    Log.e("onResponse", "Registration Response Code: ${response.code()}")
    Log.e("onResponse", "Registration Response Body: ${Gson().toJson(response.body())}")
    // Only the body of a 2xx reply is read; the error body of a 4xx or 5xx reply is never parsed
    // into ResponseRegistrationError.
    if (response.isSuccessful) {
      callBackRegistrationError.invoke(response.body(), null)
    } else {
      callBackRegistrationError.invoke(null, "Something went wrong! Please check your internet connection")
    }
  }
}
