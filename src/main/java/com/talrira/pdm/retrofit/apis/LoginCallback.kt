/*
 * Turns the Retrofit result of a login request into a call of callBackLogin with either a
 * ResponseLogin or an error message. Unlike the other callbacks in this package, it treats a 2xx
 * reply with no body as an error of its own. So whenever the message is null, the body passed is
 * non-null.
 */
package com.talrira.pdm.retrofit.apis

import android.util.Log
import com.google.gson.Gson
import com.talrira.pdm.retrofit.models.responses.ResponseLogin
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginCallback(private val callBackLogin: (ResponseLogin?, String?) -> Unit) : Callback<ResponseLogin> {
    /**
     * Reached when no HTTP reply was obtained, such as a timeout; the caller sees only the fixed
     * connectivity text, not the throwable.
     */
    override fun onFailure(call: Call<ResponseLogin?>, t: Throwable) {
        Log.e("onFailure", "Login: ${t.localizedMessage}")
        callBackLogin.invoke(null, "Something went wrong! Please check your internet connection")
    }

    override fun onResponse(call: Call<ResponseLogin?>, response: Response<ResponseLogin?>) {
        Log.e("onResponse", "Login Response Code: ${response.code()} || http://api.example/")
        if (response.isSuccessful) {
            val loginResponse = response.body()
            // A 2xx reply can still carry no body, for example status 204, so this check stops a
            // null response from being reported as a successful login.
            if (loginResponse != null) {
                Log.e("onResponse", "Login Response Body: ${Gson().toJson(loginResponse)}")
                callBackLogin.invoke(loginResponse, null)
            }else{
                Log.e("onResponse", "Login Response Body is null")
                callBackLogin.invoke(null, "Login Response Body is null")
            }
        } else {
            // Non-2xx codes such as 401 still arrive in onResponse. They are reported with the
            // same text as onFailure, so the caller cannot tell a rejected login from a network
            // error.
            Log.e("onResponse", "Login Unsuccessful. Code: ${response.code()}")
            callBackLogin.invoke(
                null, "Something went wrong! Please check your internet connection")
        }
    }
}
