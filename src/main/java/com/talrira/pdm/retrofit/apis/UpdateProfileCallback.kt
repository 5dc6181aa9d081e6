/*
 * Delivers the outcome of a Retrofit profile-update request to callback as either a
 * ResponseUpdateProfile or an error message. The Retrofit types are written with full names rather
 * than imported. A 2xx status hands on the body with a null message; a transport failure or other
 * status hands on null with a fixed message.
 */
package com.talrira.pdm.retrofit.apis

import android.util.Log
import com.google.gson.Gson
import com.talrira.pdm.retrofit.models.responses.ResponseUpdateProfile

class UpdateProfileCallback(private val callback: (ResponseUpdateProfile?, String?) -> Unit) : retrofit2.Callback<ResponseUpdateProfile> {
    override fun onFailure(call: retrofit2.Call<ResponseUpdateProfile?>, t: Throwable) {
        Log.e("onFailure", "Update Profile: ${t.localizedMessage}")
        callback.invoke(null, "Something went wrong! Please check your internet connection")
    }

    /**
     * Retrofit calls this for every HTTP reply, so the status is checked before the body is handed
     * on.
     */
    override fun onResponse(call: retrofit2.Call<ResponseUpdateProfile?>, response: retrofit2.Response<ResponseUpdateProfile?>) {
        Log.e("onResponse", "Update Profile Response Code: ${response.code()}")
        Log.e("onResponse", "Update Profile Response Body: ${Gson().toJson(response.body())}")
        // Only statuses 200 to 299 pass the body on; an empty 2xx body reaches the caller as null
        // with no message.
        if (response.isSuccessful) {
            callback.invoke(response.body(), null)
        } else {
            callback.invoke(null, "Something went wrong! Please check your internet connection")
        }
    }
}
