/*
 * Verifies a one-time code for a phone number, then submits the registration, stores the returned
 * profile and opens HomeActivity. onCreate wires the submit button to an OtpClickListener that is
 * given this activity and the is_signup extra. requestRegistrationOtp sends the phone and code,
 * reads a verification_key from a successful reply and passes it to submitRegistration, which
 * enqueues the registration call with a RegistrationCallback. saveLoginAndGoHome writes the
 * profile to preferences and, on signup, sets up subscription or trial data and analytics user
 * properties, then leaves for HomeActivity. The binding and prefManager set in onCreate are shared
 * by every step, so none of them may run before onCreate.
 */
package com.talrira.pdm.activity.Auth

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.talrira.pdm.R
import com.talrira.pdm.activity.HomeActivity
import com.talrira.pdm.retrofit.apis.apiService
import com.talrira.pdm.retrofit.models.body.RegistrationBodyModel
import com.talrira.pdm.retrofit.models.responses.ResponseLogin
import com.talrira.pdm.utils.SubscriptionUtils
import com.google.gson.JsonObject
import kb.ActivityOtpBinding
import org.json.JSONObject
import analytics.AnalyticsTracker
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import prefs.PrefManager
import va.OtpClickListener
import va.OtpRetryRunnable
import va.RegistrationCallback
import utils.ToastUtils

class OtpActivity : AppCompatActivity() {

    /**
     * Null until onCreate binds the layout; every method below dereferences it with !!, so each
     * assumes onCreate has already run.
     */
    var binding: ActivityOtpBinding? = null

    /**
     * Created in onCreate; saveLoginAndGoHome writes the whole profile through its editor,
     * committing after each put.
     */
    lateinit var prefManager: PrefManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated without a parent and bound first, and setContentView below
        // receives it only after the click listener is attached.
        binding = DataBindingUtil.bind(layoutInflater.inflate(R.layout.activity_otp, null, false))

        prefManager = PrefManager(this)

        // Defaults to false when the launching intent has no is_signup extra; the flag goes to the
        // listener, not to a field here.
        val isSignup = intent.getBooleanExtra("is_signup", false)

        binding!!.submitButton.setOnClickListener(OtpClickListener(this, isSignup))

        setContentView(binding!!.root)
    }


    /**
     * Verifies the code for model.phone; success hands the server's verification_key to
     * submitRegistration, HTTP 429 reschedules the attempt, and every other outcome resets the
     * form with a message.
     */
    fun requestRegistrationOtp(
        otp: String,
        model: RegistrationBodyModel
    ) {

        apiService.registerOTP(model.phone.toString(), otp).enqueue(object : Callback<JsonObject> {
            // Network or conversion failure: hide the progress bar and show the submit button
            // again so the user can resubmit, with the throwable's message as a toast.
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                binding!!.progressBar.visibility = View.GONE
                binding!!.submitButton.visibility = View.VISIBLE
                ToastUtils.show(this@OtpActivity,"${t.message}")
            }

            override fun onResponse(
                call: Call<JsonObject>,
                response: Response<JsonObject>
            ) {
                if (response.isSuccessful && response.body() != null) {
                    // The Gson JsonObject is converted to an org.json JSONObject through its
                    // string form.
                    val json = JSONObject("${response.body()}")
                    Log.d("Response: reg", json.toString())
                    // A 2xx reply with success false counts as a rejected code; only success true
                    // moves on to registration.
                    if (json.getBoolean("success")) {
                        val d = json.getJSONObject("data")
                        val verificationKey = d.getString("verification_key")
                        submitRegistration(this@OtpActivity, verificationKey, model)
                    } else {
                        binding!!.progressBar.visibility = View.GONE
                        binding!!.submitButton.visibility = View.VISIBLE
                        ToastUtils.show(this@OtpActivity,"OTP verification failed")

                    }
                } else{
                    // Rate limited: the form stays in its busy state and the same code and model
                    // go to an OtpRetryRunnable.
                    if (response.code() == 429) {
                        val retryAfter = response.headers()["retry-after"]
                        // Only whole seconds are parsed: retry-after "5" waits 5 s, while a
                        // missing header or a non-numeric value such as an HTTP date falls back to
                        // 1 s.
                        val seconds = retryAfter?.toIntOrNull() ?: 1 // default to 1 if missing or not a number
                        // A main-looper handler runs the retry on the UI thread, where it may
                        // touch the views.
                        val handler = Handler(Looper.getMainLooper())
                        val retry = OtpRetryRunnable(this@OtpActivity, otp, model, 1)
                        // Seconds are widened to milliseconds as a Long, so 5 becomes 5000L.
                        handler.postDelayed(retry, seconds * 1000L)
                    } else {
                        // Reached for any other non-2xx code and also for a 2xx reply with an
                        // empty body.
                        binding!!.progressBar.visibility = View.GONE
                        binding!!.submitButton.visibility = View.VISIBLE
                        ToastUtils.show(this@OtpActivity,"Something went wrong! Please try again")
                    }
                }

            }
        })
    }

    companion object {
        const val ZERO = 0

        @JvmStatic
        fun submitRegistration(activity: OtpActivity, verificationKey: String, model: RegistrationBodyModel) {
            val specialty = model.specialty ?: ""
            val map = mapOf<String, String>(
                "name" to model.name,
                "specialty" to specialty,
                "bmdc" to model.bmdc,
                "phone" to model.phone,
                "email" to model.email,
                "password" to model.password,
                "occupation" to model.occupation,
                "version" to model.version,
                "medical_college" to model.medical_college,
                "student_id" to model.student_id,
                "session" to model.session,
                "provisional_bmdc" to model.provisional_bmdc
            )

            apiService.registerWithOTP(verificationKey, map)
                .enqueue(
                    RegistrationCallback(
                        activity,
                        verificationKey,
                        model
                    )
                )
        }

        @JvmStatic
        fun saveLoginAndGoHome(
            activity: OtpActivity,
            login: ResponseLogin, isSignup: Boolean
        ) {
            activity.prefManager.editor.putBoolean("register", true).commit()
            activity.prefManager.editor.putString("userid", login.userid!!).commit()
            activity.prefManager.editor.putString("email", login.email!!).commit()
            activity.prefManager.editor.putString("phone", login.phone!!).commit()
            activity.prefManager.editor.putString("realname", login.realname!!).commit()
            activity.prefManager.editor.putString("specialty", login.specialty ?: "")
                .commit()
            // Only the exact string "true" activates: "true" gives true, while null or "1" gives
            // false; the non-signup branch overwrites this with false.
            activity.prefManager.editor.putBoolean(
                "activation", (login.active ?: "") == "true"
            ).commit()
            activity.prefManager
                .editor
                .putString(
                    "qualification",
                    login.qualification ?: ""
                ).commit()
            activity.prefManager
                .editor
                .putString(
                    "designation",
                    login.designation ?: ""
                ).commit()
            activity.prefManager
                .editor
                .putString(
                    "bmdc",
                    login.bmdc ?: ""
                ).commit()
            activity.prefManager
                .editor
                .putString(
                    "address",
                    login.chamberaddress ?: ""
                ).commit()
            activity.prefManager
                .editor
                .putString("serial_phone", login.appointmentno ?: "")
                .commit()
            activity.prefManager
                .editor
                .putString(
                    "occupation",
                    login.occupation ?: ""
                ).commit()
            activity.prefManager
                .editor
                .putString(
                    "medical_college",
                    login.medical_college ?: ""
                ).commit()
            activity.prefManager
                .editor
                .putString(
                    "student_id",
                    login.student_id ?: ""
                ).commit()
            activity.prefManager.editor.putString("session", login.session ?: "").commit()
            activity.prefManager.editor.putString("pro_bmdc", login.provisional_bmdc ?: "").commit()
            // The prescription screen reads the doctor's profile from "MIMS".
            activity.prefManager.copyProfileToMims()
            if (isSignup) {
                activity.prefManager
                    .editor
                    .putString("registerdAt", login.registered_at!!.split(" ")[0])
                    .commit()
                // If the subscription could not be applied, a trial starts only when no trial time
                // is stored yet (trialTime 0L), so an existing trial is not restarted.
                if (!SubscriptionUtils.updateSslSubscription(
                        activity,
                        login.subscription,
                        login.currentTime
                    )) {
                    if (activity.prefManager.trialTime == 0L) {
                        SubscriptionUtils.updateTrialData(activity, login.currentTime)
                    }
                }

                // The string template turns a null value into the text "null" rather than an empty
                // string.
                val provisionalBmdc = "${login.provisional_bmdc}"
                val isPremium = login.subscription != null
                // Empty when there is no subscription; otherwise the subscription object's
                // toString.
                val premiumPackage = login.subscription?.toString() ?: ""

                AnalyticsTracker.firebaseAnalytics.setUserProperty("is_premium",
                    if (isPremium)
                        "Premium"
                    else
                        "Non premium"
                )

                // These properties are read back through AnalyticsTracker.prefManager rather than
                // taken from login.
                AnalyticsTracker.firebaseAnalytics.setUserProperty("occupation", AnalyticsTracker.prefManager.occupation)
                AnalyticsTracker.firebaseAnalytics.setUserProperty("premium_package", premiumPackage)

                AnalyticsTracker.firebaseAnalytics.setUserProperty("qualification", AnalyticsTracker.prefManager.qualification)

                AnalyticsTracker.firebaseAnalytics.setUserProperty("designation", AnalyticsTracker.prefManager.designation)
                AnalyticsTracker.firebaseAnalytics.setUserProperty("specialty", AnalyticsTracker.prefManager.specialty)
                AnalyticsTracker.firebaseAnalytics.setUserProperty("bmdc", AnalyticsTracker.prefManager.bmdc)
                AnalyticsTracker.firebaseAnalytics.setUserProperty("provisional_bmdc", provisionalBmdc)
                AnalyticsTracker.firebaseAnalytics.setUserProperty("medical_college", AnalyticsTracker.prefManager.medicalCollege)
                AnalyticsTracker.firebaseAnalytics.setUserProperty(
                    "university_registration_no",
                    AnalyticsTracker.prefManager.preferences.getString("student_id", "")!!
                )
                AnalyticsTracker.firebaseAnalytics.setUserProperty(
                    "session",
                    "${AnalyticsTracker.prefManager.preferences.getString("session", "")}"
                )
                AnalyticsTracker.firebaseAnalytics.setUserProperty("user_id", AnalyticsTracker.prefManager.userId)

                Log.d("Profile Analytics", "Occupation : ${AnalyticsTracker.prefManager.occupation}")
            } else {
                // Non-signup path: activation is forced to false, registered_at is stored whole
                // ("" when null), and trial data is always refreshed from the server's
                // currentTime.
                activity.prefManager.editor.putBoolean("activation", false).commit()
                activity.prefManager
                    .editor
                    .putString("registerdAt", login.registered_at ?: "")
                    .commit()
                SubscriptionUtils.updateTrialData(activity, login.currentTime)
            }
            // Resets the form before leaving; finish removes this screen from the back stack, so
            // Back from HomeActivity does not return to code entry.
            activity.binding!!.progressBar.visibility = View.GONE
            activity.binding!!.submitButton.visibility = View.VISIBLE
            activity.startActivity(
                Intent(
                    activity,
                    HomeActivity::class.java
                )
            )
            activity.finish()
        }
    }
}
