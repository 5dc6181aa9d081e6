package net

import androidx.test.core.app.ApplicationProvider
import com.talrira.pdm.api.ApiCall
import com.talrira.pdm.api.RegistrationRequestBuilder
import com.talrira.pdm.model.CompanyResponseModel
import com.talrira.pdm.retrofit.apis.WebService
import com.talrira.pdm.retrofit.apis.apiService
import com.talrira.pdm.retrofit.models.body.ImagesBodyModel
import com.talrira.pdm.retrofit.models.body.LoginBodyModel
import com.talrira.pdm.retrofit.models.responses.ResponseGetKey
import com.talrira.pdm.retrofit.models.responses.ResponseLogin
import com.talrira.pdm.utils.SubscriptionUtils
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import prefs.PrefManager

/** The app's calls, made as the app makes them, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class NetworkTest {
    private lateinit var base: String

    @Before
    fun server() {
        base = StandIn.url
    }

    /** Sign-up as OtpActivity does it: OTP by SMS, verification key, then the profile form. */
    private fun register(phone: String, email: String, password: String): ResponseLogin? {
        assertTrue(apiService.registerWithOTP(phone).execute().body()!!.get("success").asBoolean)
        val verified = apiService.registerOTP(phone, StandIn.lastCode(phone)).execute().body()!!
        val key = verified.getAsJsonObject("data").get("verification_key").asString
        val form = mapOf(
            "name" to "Nadia Islam", "specialty" to "Medicine", "bmdc" to "A-1234", "phone" to phone,
            "email" to email, "password" to password, "occupation" to "Doctor", "version" to "2.7.20",
            "medical_college" to "", "student_id" to "", "session" to "", "provisional_bmdc" to ""
        )
        val body = apiService.registerWithOTP(key, form).execute().body()
        return com.google.gson.Gson().fromJson(body, ResponseLogin::class.java)
    }

    private fun uniquePhone() = "+88017" + (10_000_000 + (Math.random() * 89_999_999).toLong())

    private fun login(id: String, password: String) = StandIn.await<ResponseLogin> {
        WebService.callLoginAPI(LoginBodyModel().apply { this.id = id; this.password = password }, it)
    }.first!!

    private fun key() = StandIn.await<ResponseGetKey> { WebService.callGetKeyAPI(it) }.first!!.`private`

    @Test
    fun signUpWithSmsCodeThenLogIn() {
        val phone = uniquePhone()
        val registered = register(phone, "$phone@test.example", "secret-pass1")!!
        assertEquals("true", registered.success)
        assertEquals(phone, registered.phone)

        val login = login("$phone@test.example", "secret-pass1")
        assertEquals("true", login.success)
        assertEquals(registered.userid, login.userid)
        assertEquals("Nadia Islam", login.realname)
        assertNull(login.subscription)
    }

    @Test
    fun wrongCodeAndWrongPasswordAreRefused() {
        val phone = uniquePhone()
        apiService.registerWithOTP(phone).execute()
        val wrong = if (StandIn.lastCode(phone) == "000000") "000001" else "000000"
        val refused = apiService.registerOTP(phone, wrong).execute().body()!!
        assertFalse(refused.get("success").asBoolean)

        register(phone, "$phone@test.example", "right-pass1")
        val login = login("$phone@test.example", "wrong-pass1")
        assertEquals("false", login.success)
        assertEquals("Invalid email or password", login.message)
        assertNull(login.userid)
    }

    @Test
    fun getKeyNeedsTheAppKeyFromNativeLib() {
        assertTrue(key().length >= 20)
        val request = Request.Builder().url(base + "api/getkey")
            .header("P-Auth-Token", "not-the-app-key").post(ByteArray(0).toRequestBody()).build()
        OkHttpClient().newCall(request).execute().use { assertEquals(401, it.code) }
    }

    @Test
    fun companiesArePagedByDate() {
        val body = ImagesBodyModel().apply { date = "2024-01-01"; limit = 500 }
        val token = key()
        val pages = (1..2).map { page ->
            var result: CompanyResponseModel? = null
            WebService.callCompanyAPI(token, body, page, "2") { model, _ -> result = model }
            result!!
        }
        assertEquals(2, pages[0].meta.last_page)
        assertEquals(3, pages[0].meta.total)
        assertEquals(listOf(2, 3, 4), pages.flatMap { p -> p.data.map { it.company_id } })
        assertEquals("2024-05-20 16:45:00", pages[1].data.single().deleted_at)

        var message: String? = null
        WebService.callCompanyAPI("stale-token", body, 1, "2") { _, m -> message = m }
        assertEquals("401: Server error", message)
    }

    @Test
    fun subscriptionCheckClearsAStoredPaidStatusTheServerDoesNotConfirm() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val prefs = PrefManager(context)
        prefs.editor.putString("userid", "1").commit()
        prefs.setPremiumStatus(1L)
        prefs.pref.edit().putInt("premiumSSLRemainingDays", 30).commit()
        assertTrue(SubscriptionUtils.isPremium(context))

        var checked = false
        SubscriptionUtils.verifySubscription(context) { checked = true }
        SubscriptionUtils.checkTrial(context)
        assertTrue(checked)
        assertFalse(SubscriptionUtils.isPremium(context))
        assertEquals(0L, prefs.getPremiumStatus())
        assertTrue(prefs.trialTime > 0)
    }

    @Test
    fun feedbackUploadCarriesTheToken() {
        val url = base + "api/disease/feedback"
        val rating = { RegistrationRequestBuilder.INSTANCE.DiseaseRatingBody("1", "2", "4", "clear") }
        val saved = ApiCall.INSTANCE.POST1(OkHttpClient(), url, rating(), key())
        assertTrue(saved.contains("\"success\":\"true\""))
        assertEquals("false", ApiCall.INSTANCE.POST1(OkHttpClient(), url, rating(), "stale-token"))
    }
}
