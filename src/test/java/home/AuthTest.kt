/*
 * Runs sign-up, OTP verification, log-in and the doctor profile flow against StandIn, whose
 * callbacks are moved to the main thread before each test and put back afterwards. Screens are
 * built with Robolectric, filled in and clicked. Replies arrive asynchronously, so the tests wait
 * with StandIn.await for a started activity, a toast or a stored preference. Results are checked
 * in two preference files: PDM holds the registration flag and profile, MIMS the values the
 * prescription screen reads.
 */
package home

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.test.core.app.ApplicationProvider
import screens.addDrug
import screens.text
import com.talrira.pdm.R
import com.talrira.pdm.activity.HomeActivity
import com.talrira.pdm.activity.LoginActivity
import com.talrira.pdm.activity.PrescriptionActivity
import com.talrira.pdm.activity.PrescriptionDetails
import com.talrira.pdm.activity.Auth.OtpActivity
import com.talrira.pdm.activity.Auth.RegistrationActivity
import com.talrira.pdm.retrofit.apis.APIConfigKt
import com.talrira.pdm.retrofit.models.body.RegistrationBodyModel
import com.talrira.pdm.retrofit.models.body.UpdateProfileBodyModel
import net.StandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Sign-up through the OTP to Home and log-in, against the stand-in server; the logged-in doctor's
 * profile on the prescription screens.
 */
@RunWith(RobolectricTestRunner::class)
class AuthTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Getters, so each use calls getSharedPreferences again instead of keeping a reference in the
     * test.
     */
    private val pdm get() = context.getSharedPreferences("PDM", Context.MODE_PRIVATE)
    private val mims get() = context.getSharedPreferences("MIMS", Context.MODE_PRIVATE)

    @Before
    fun server() {
        // The value of url is not used; the read happens before any screen is built.
        StandIn.url
        StandIn.callbacksOnMainThread()
    }

    @After
    fun restore() = StandIn.plainCallbacks()

    /**
     * Fills the registration form and presses sign up. confirm defaults to the password, so only
     * the mismatch test passes a different value.
     */
    private fun signUp(phone: String, email: String, confirm: String = "secret123"): RegistrationActivity {
        val form = Robolectric.buildActivity(RegistrationActivity::class.java).setup().get()
        // Spinners report a selection when laid out.
        val root = form.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 4000)
        form.findViewById<EditText>(R.id.et_firstname).setText("Nadia Karim")
        form.findViewById<EditText>(R.id.et_phone).setText(phone)
        form.findViewById<EditText>(R.id.et_email).setText(email)
        form.findViewById<EditText>(R.id.et_password).setText("secret123")
        form.findViewById<EditText>(R.id.et_confirm_password).setText(confirm)
        // Selection 3 is the occupation later stored as "Intern Doctor". Laying out and idling
        // again lets the spinner report it before the BMDC field is filled.
        form.findViewById<Spinner>(R.id.spnOccupation).setSelection(3)
        root.layout(0, 0, 1080, 4000)
        shadowOf(form.mainLooper).idle()
        form.findViewById<EditText>(R.id.et_provisional_bmdc).setText("P-1234")
        form.findViewById<View>(R.id.btn_signup).performClick()
        return form
    }

    private fun register(phone: String, email: String): OtpActivity {
        val form = signUp(phone, email)
        var toOtp: Intent? = null
        // Waits until the form starts an activity and keeps that Intent; the null check after it
        // fails if a second activity was started.
        StandIn.await { shadowOf(form).nextStartedActivity?.also { toOtp = it } != null }
        assertEquals(OtpActivity::class.java.name, toOtp!!.component!!.className)
        assertNull(shadowOf(form).nextStartedActivity)
        // The OTP screen is built from the captured Intent, so it gets the extras the form sent.
        return Robolectric.buildActivity(OtpActivity::class.java, toOtp).setup().get()
    }

    private fun submit(otp: OtpActivity, code: String) {
        otp.findViewById<EditText>(R.id.et_otp).setText(code)
        // Toasts are reset before submitting, so a later check sees only a toast from this step.
        ShadowToast.reset()
        otp.findViewById<View>(R.id.submit_button).performClick()
    }

    private fun logIn(email: String, password: String): LoginActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.et_email).setText(email)
        login.findViewById<EditText>(R.id.et_password).setText(password)
        ShadowToast.reset()
        login.findViewById<View>(R.id.btn_login).performClick()
        return login
    }

    private fun account(phone: String, email: String) {
        // Verifies with the code StandIn recorded for the number with +880 prepended and waits for
        // the register flag. PDM is then cleared so the log-in tests start signed out.
        submit(register(phone, email), StandIn.lastCode("+880$phone"))
        StandIn.await { pdm.getBoolean("register", false) }
        pdm.edit().clear().commit()
    }

    @Test
    fun registrationWithTheSentCodeReachesHomeWithTheProfileStored() {
        val otp = register("1711000001", "nadia@example.org")
        // The stored phone keeps the +880 prefix.
        submit(otp, StandIn.lastCode("+8801711000001"))
        StandIn.await { shadowOf(otp).nextStartedActivity?.component?.className == HomeActivity::class.java.name }
        assertTrue(pdm.getBoolean("register", false))
        assertEquals("Nadia Karim", pdm.getString("realname", null))
        assertEquals("+8801711000001", pdm.getString("phone", null))
        assertEquals("Intern Doctor", pdm.getString("occupation", null))
        assertEquals("P-1234", pdm.getString("pro_bmdc", null))
        // where the prescription screen reads it
        assertEquals("Intern Doctor", mims.getString("occupation", null))
    }

    @Test
    fun aWrongCodeIsRefused() {
        val otp = register("1711000002", "wrong@example.org")
        // Submits whichever of two codes differs from the one sent, so the code is wrong whatever
        // StandIn generated.
        submit(otp, if (StandIn.lastCode("+8801711000002") == "000000") "111111" else "000000")
        StandIn.await { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("OTP verification failed", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, otp.findViewById<View>(R.id.submit_button).visibility)
        assertFalse(pdm.getBoolean("register", false))
    }

    @Test
    fun logInOpensHomeWithTheProfileStored() {
        account("1711000003", "login@example.org")
        val login = logIn("login@example.org", "secret123")
        StandIn.await { shadowOf(login).nextStartedActivity?.component?.className == HomeActivity::class.java.name }
        assertTrue(pdm.getBoolean("register", false))
        assertEquals("Nadia Karim", pdm.getString("realname", null))
        assertEquals("P-1234", pdm.getString("pro_bmdc", null))
    }

    @Test
    fun aLoggedInDoctorWithoutQualificationIsAskedForItAndThePrescriptionShowsTheDoctor() {
        // Registers and updates the profile straight through the API service with execute, which
        // blocks, so the account exists before the log-in screen is used.
        val doctor = RegistrationBodyModel().apply {
            name = "Dr. Selim Reza"; email = "selim@example.org"; phone = "1711000006"; password = "secret123"
            occupation = "Doctor"; specialty = "Medicine"; bmdc = "A-40213"
        }
        val service = APIConfigKt.getApiService()
        val userId = service.register(doctor).execute().body()!!.userid
        service.updateProfile(UpdateProfileBodyModel().apply {
            setUserid(userId); setDesignation("Consultant"); setChamberaddress("12 Lake Road"); setAppointmentno("01711000099")
        }).execute()
        val login = logIn("selim@example.org", "secret123")
        var toHome: Intent? = null
        StandIn.await { shadowOf(login).nextStartedActivity?.also { toHome = it } != null }
        // the stand-in answers every account unpaid; the prescription card is for paid ones
        pdm.edit().putLong("premiumStatus", 1L).putInt("premiumSSLRemainingDays", 30)
            .putLong("lastSubscriptionCheckTime", System.currentTimeMillis()).commit()
        // Home is built from the Intent that log-in started.
        val home = Robolectric.buildActivity(HomeActivity::class.java, toHome).setup().get()
        home.findViewById<View>(R.id.btnPrescription).performClick()
        val toPrescription = shadowOf(home).nextStartedActivity
        assertEquals(PrescriptionActivity::class.java.name, toPrescription.component!!.className)

        val screen = Robolectric.buildActivity(PrescriptionActivity::class.java, toPrescription).setup().get()
        // Joining the screen's thread and idling lets the profile dialog open and the static
        // specialty and address fields fill.
        screen.thread.join()
        shadowOf(screen.mainLooper).idle()
        assertTrue(screen.profileDialog.isShowing)
        assertEquals("Medicine", PrescriptionActivity.specialty)
        assertEquals("12 Lake Road", PrescriptionActivity.address)
        screen.profileDialog.findViewById<EditText>(R.id.et_Qualification)!!.setText("MBBS")
        screen.profileDialog.findViewById<View>(R.id.btnDone)!!.performClick()
        assertFalse(screen.profileDialog.isShowing)

        addDrug(screen, "Fev", "1+0+1", "5 days")
        screen.patientEdit.setText("Rina Akter")
        screen.findViewById<View>(R.id.txSave).performClick()
        val toDetails = shadowOf(screen).nextStartedActivity
        val details = Robolectric.buildActivity(PrescriptionDetails::class.java, toDetails).setup().get()
        // The doctor block joins, one per line, the name, specialty, designation, BMDC number,
        // chamber address and appointment number from the server profile.
        assertEquals("Dr. Selim Reza\nMedicine\nConsultant\nBMDC Reg. No. : A-40213\nChamber Address: 12 Lake Road\nPhone number : 01711000099",
            text(details, R.id.txDoctor))
        assertEquals("MBBS", mims.getString("qualification", null))
    }

    @Test
    fun aWrongPasswordShowsTheServersMessage() {
        account("1711000004", "wrongpass@example.org")
        val login = logIn("wrongpass@example.org", "not-the-one")
        StandIn.await { ShadowToast.getTextOfLatestToast() != null }
        // A refused log-in shows the server's message, leaves the button visible and the register
        // flag unset.
        assertEquals("Invalid email or password", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, login.findViewById<View>(R.id.btn_login).visibility)
        assertFalse(pdm.getBoolean("register", false))
    }

    @Test
    fun aMismatchedConfirmationIsRejectedBeforeAnyCall() {
        val form = signUp("1711000007", "mismatch@example.org", confirm = "secret124")
        // The mismatch error is set on the confirm field and the button stays visible; nothing
        // waits on StandIn here.
        assertEquals("Confirm password does not match", form.findViewById<EditText>(R.id.et_confirm_password).error.toString())
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.btn_signup).visibility)
    }

    @Test
    fun anEmptyEmailIsRejectedBeforeAnyCall() {
        val login = logIn("", "secret123")
        // An empty email sets the field error, and the loading spinner stays hidden.
        assertEquals("Enter your email address", login.findViewById<EditText>(R.id.et_email).error.toString())
        assertEquals(View.VISIBLE, login.findViewById<View>(R.id.btn_login).visibility)
        assertEquals(View.GONE, login.findViewById<View>(R.id.login_spinnkit).visibility)
    }
}
