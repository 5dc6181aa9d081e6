/*
 * Turns the outcome of a Retrofit request for a ResponseGetKey into one call of callBackGetKey,
 * with either a body or an error message. Retrofit calls either onFailure or onResponse for each
 * enqueued call, and each path logs before passing the result on.
 */
package com.talrira.pdm.retrofit.apis

import android.util.Log
import com.google.gson.Gson
import com.talrira.pdm.retrofit.models.responses.ResponseGetKey
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetKeyCallback(private val callBackGetKey: (ResponseGetKey?, String?) -> Unit): Callback<ResponseGetKey> {
  /**
   * Reached when no HTTP reply was obtained, such as a connection error; the throwable's text is
   * only logged, and the caller gets the fixed message.
   */
  override fun onFailure(call: Call<ResponseGetKey?>, t: Throwable) {
    Log.e("onFailure", "GetKey: ${t.localizedMessage}")
    callBackGetKey.invoke(null, "Something went wrong! Please check your internet connection")
  }

  override fun onResponse(call: Call<ResponseGetKey?>, response: Response<ResponseGetKey?>) {
    Log.e("onResponse", "GetKey Respose Body: ${Gson().toJson(response.body())}")
    Log.e("onResponse", "GetKey Respose Code: ${response.code()}")
    // isSuccessful means a status from 200 to 299; a 404 or 500 gets the same message as
    // onFailure.
    if (response.isSuccessful) {
      callBackGetKey.invoke(response.body(), null)
    } else {
      callBackGetKey.invoke(null, "Something went wrong! Please check your internet connection")
    }
  }
}
