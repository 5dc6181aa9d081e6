package va

import android.view.View
import com.talrira.pdm.activity.Auth.OtpActivity
import com.talrira.pdm.retrofit.apis.apiService
import com.talrira.pdm.retrofit.models.body.RegistrationBodyModel

/**
 * The OTP screen's submit button. Sign-up verifies the code for the registration carried in the
 * intent; otherwise the code logs in the phone it was sent to.
 */
class OtpClickListener(private val activity: OtpActivity, private val isSignup: Boolean) : View.OnClickListener {
    override fun onClick(v: View?) {
        val binding = activity.binding!!
        val otp = binding.etOtp.text.toString().trim()
        if (otp.isEmpty()) {
            binding.etOtp.error = "Enter the code you received"
            return
        }
        val model = activity.intent.getSerializableExtra("registration_model") as RegistrationBodyModel?
        binding.submitButton.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
        if (isSignup) {
            activity.requestRegistrationOtp(otp, model!!)
        } else {
            apiService.loginOTP(model?.phone ?: activity.intent.getStringExtra("phone"), otp)
                .enqueue(RegistrationCallback(activity, "", model))
        }
    }
}

/** Re-sends a rate-limited request: 1 the registration OTP check. */
class OtpRetryRunnable(
    private val activity: OtpActivity,
    private val otp: String,
    private val model: RegistrationBodyModel,
    private val action: Int
) : Runnable {
    override fun run() {
        if (action == 1) activity.requestRegistrationOtp(otp, model)
    }
}
