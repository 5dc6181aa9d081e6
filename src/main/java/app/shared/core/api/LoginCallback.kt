/*
 * Handles the login response. A success flag of "true" with a user id saves the profile and
 * replaces the login screen with Home; anything else restores the login button and shows a
 * message. The save writes the preference keys first, then copies them to the second profile
 * store, then records the subscription or a trial. Home is started only after this save returns.
 */
package app.shared.core.api

import android.content.Intent
import android.view.View
import android.widget.Toast
import com.talrira.pdm.R
import com.talrira.pdm.activity.HomeActivity
import com.talrira.pdm.activity.LoginActivity
import com.talrira.pdm.retrofit.models.responses.ResponseLogin
import com.talrira.pdm.utils.SubscriptionUtils

/**
 * Result of api/login. A successful login stores the profile under the same keys as the OTP
 * login, in "PDM" and (for the prescription screen) "MIMS", and opens Home; otherwise the
 * server's message is shown and the form is enabled again.
 * Retrofit delivers it on the main thread.
 */
class LoginCallback(private val activity: LoginActivity) : (ResponseLogin?, String?) -> Unit {

    override fun invoke(login: ResponseLogin?, message: String?) {
        // A success reply without a user id takes the failure branch, because the saved profile is
        // keyed on it.
        if (login != null && login.success == "true" && login.userid != null) {
            save(login)
            activity.startActivity(Intent(activity, HomeActivity::class.java))
            activity.finish()
        } else {
            // Brings back the button and hides the spinner so the user can try again.
            activity.findViewById<View>(R.id.btn_login).visibility = View.VISIBLE
            activity.findViewById<View>(R.id.login_spinnkit).visibility = View.GONE
            Toast.makeText(
                activity,
                login?.message ?: message ?: "Login failed. Please try again.",
                Toast.LENGTH_LONG
            ).show()
        }
    }

    private fun save(login: ResponseLogin) {
        // commit writes synchronously, so the copy below and Home read the new values; the
        // activation flag is true only for the string "true".
        activity.prefManager.editor
            .putBoolean("register", true)
            .putString("userid", login.userid)
            .putString("email", login.email ?: "")
            .putString("phone", login.phone ?: "")
            .putString("realname", login.realname ?: "")
            .putString("specialty", login.specialty ?: "")
            .putBoolean("activation", login.active == "true")
            .putString("qualification", login.qualification ?: "")
            .putString("designation", login.designation ?: "")
            .putString("bmdc", login.bmdc ?: "")
            .putString("address", login.chamberaddress ?: "")
            .putString("serial_phone", login.appointmentno ?: "")
            .putString("occupation", login.occupation ?: "")
            .putString("medical_college", login.medical_college ?: "")
            .putString("student_id", login.student_id ?: "")
            .putString("session", login.session ?: "")
            .putString("pro_bmdc", login.provisional_bmdc ?: "")
            .putString("registerdAt", login.registered_at ?: "")
            .commit()
        activity.prefManager.copyProfileToMims()
        // A trial is recorded only when updateSslSubscription returns false.
        if (!SubscriptionUtils.updateSslSubscription(activity, login.subscription, login.currentTime)) {
            SubscriptionUtils.updateTrialData(activity, login.currentTime)
        }
    }
}
