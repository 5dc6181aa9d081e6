/*
 * Retrofit callback for OtpActivity's registration and OTP-login calls. A successful body that
 * Gson reads as a ResponseLogin with success "true" and a user id saves the login. A 429 during
 * sign-up reposts submitRegistration on the main thread. Every other outcome restores the submit
 * button, hides the progress bar and shows a toast.
 */
package va

import android.os.Handler
import android.os.Looper
import android.view.View
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.talrira.pdm.activity.Auth.OtpActivity
import com.talrira.pdm.retrofit.models.body.RegistrationBodyModel
import com.talrira.pdm.retrofit.models.responses.ResponseLogin
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import utils.ToastUtils

/**
 * The account the server answers after registration (or after a login code): stored as the
 * signed-in user, then Home. A rate limit repeats the registration after Retry-After seconds.
 * [key] is the verification key; a null [model] means the login path.
 */
class RegistrationCallback(
    private val activity: OtpActivity,
    private val key: String,
    private val model: RegistrationBodyModel?
) : Callback<JsonObject> {
    /**
     * The flag is read once when the callback is built; it gates the rate-limit retry and is
     * passed to saveLoginAndGoHome.
     */
    private val isSignup = activity.intent.getBooleanExtra("is_signup", false)

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        val body = response.body()
        if (response.isSuccessful && body != null) {
            val login = Gson().fromJson(body, ResponseLogin::class.java)
            // A "true" success without a userid is handled as a failure.
            if (login.success == "true" && login.userid != null) {
                OtpActivity.saveLoginAndGoHome(activity, login, isSignup)
            } else {
                fail(login.message ?: "Something went wrong! Please try again")
            }
        } else if (response.code() == 429 && isSignup && model != null) {
            // Retry-After is read as whole seconds, so "5" waits 5000 ms; a missing or non-numeric
            // value falls back to 1 second.
            val seconds = response.headers()["retry-after"]?.toIntOrNull() ?: 1
            Handler(Looper.getMainLooper()).postDelayed(
                { OtpActivity.submitRegistration(activity, key, model) }, seconds * 1000L
            )
        } else {
            // A missing or non-JSON error body, or one without a message field, gives the generic
            // text.
            val message = try {
                JSONObject(response.errorBody()!!.string()).optString("message", "Something went wrong! Please try again")
            } catch (e: Exception) {
                "Something went wrong! Please try again"
            }
            fail(message)
        }
    }

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        // A null throwable message is shown as the text "null".
        fail("${t.message}")
    }

    private fun fail(message: String) {
        // Reverses what the submit click did, so the code can be submitted again.
        activity.binding!!.progressBar.visibility = View.GONE
        activity.binding!!.submitButton.visibility = View.VISIBLE
        ToastUtils.show(activity, message)
    }
}
