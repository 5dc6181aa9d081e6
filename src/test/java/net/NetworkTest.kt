/*
 * Reading StandIn.url in the @Before hook forces its lazy start, so the server is up and the app's
 * Retrofit services point at it before any test calls WebService or SubscriptionUtils. One test
 * checks the key answer; the other stores a paid status in prefs and expects it cleared once the
 * subscription and trial checks have run.
 */
package net

import androidx.test.core.app.ApplicationProvider
import com.talrira.pdm.retrofit.apis.WebService
import com.talrira.pdm.retrofit.models.responses.ResponseGetKey
import com.talrira.pdm.utils.SubscriptionUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import prefs.PrefManager

/** The app's calls, made as the app makes them, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class NetworkTest {
    @Before
    fun server() {
        StandIn.url
    }

    @Test
    fun getKeyNeedsTheAppKeyFromNativeLib() {
        // resultOf blocks until the callback fires; if the call answers with only a message, the
        // null model makes the test fail with a NullPointerException.
        val key = StandIn.resultOf<ResponseGetKey> { WebService.callGetKeyAPI(it) }.first!!.`private`
        assertTrue(key.length >= 20)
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
}
