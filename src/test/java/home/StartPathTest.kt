/*
 * Walks the first-run screens under Robolectric: SplashActivity, the MainActivity slides,
 * WelcomeActivity and HomeActivity. Each step takes the intent the previous screen started through
 * next(), and builds its target with start(). Preferences written by an earlier screen therefore
 * carry over within a test. record() lays a screen out at 1080 by 1920, draws it into a bitmap,
 * and writes the PNG along with a text dump built by texts().
 */
package home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.google.android.material.navigation.NavigationView
import com.talrira.pdm.R
import com.talrira.pdm.activity.HomeActivity
import com.talrira.pdm.activity.MainActivity
import com.talrira.pdm.activity.SplashActivity
import com.talrira.pdm.activity.WelcomeActivity
import net.StandIn
import java.io.File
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
import org.robolectric.shadows.ShadowLooper

/**
 * The start path: Splash, intro slides, Welcome, and Home for an account already registered.
 * Each screen it lands on is written to target/start/<name>.txt (activity and visible texts) and .png.
 */
@RunWith(RobolectricTestRunner::class)
class StartPathTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val pdm get() = context.getSharedPreferences("PDM", Context.MODE_PRIVATE)

    @Before
    fun server() {
        // Only the side effect of reading StandIn.url matters; the value is discarded.
        StandIn.url
    }

    /**
     * The shadow returns null when nothing was started, and returning that as a non-null Intent
     * throws, so a screen that started nothing fails here.
     */
    private fun next(from: Activity): Intent = shadowOf(from).nextStartedActivity

    private fun <T : Activity> start(intent: Intent, type: Class<T>): T =
        Robolectric.buildActivity(type, intent.setClass(context, type)).setup().get()

    /**
     * Depth-first in child order. A hidden view drops its whole subtree, and blank texts are left
     * out. A Button is a TextView, so button labels are included.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun record(activity: Activity, name: String) {
        val root = activity.window.decorView
        // EXACTLY specs give every run the same 1080 by 1920 frame, matching the bitmap drawn into
        // below.
        root.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        root.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory; mkdirs creates it on first use, and later
        // runs overwrite files with the same name.
        val dir = File("target/start").apply { mkdirs() }
        File(dir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        File(dir, "$name.txt").writeText(activity.javaClass.name + "\n" + texts(root).joinToString("\n") + "\n")
    }

    @Test
    fun newInstallGoesFromSplashThroughTheSlidesToWelcome() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Moves the main looper 3 seconds ahead, so Splash's posted work runs and it starts the
        // next screen.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS)
        assertTrue(pdm.getString("fcm_token", "")!!.isNotEmpty())
        // Splash stored premiumPurchaseUrl; the Home subscription dialog shows the same address.
        assertEquals("https://app.example/", pdm.getString("premiumPurchaseUrl", null))
        val toSlides = next(splash)
        assertEquals(MainActivity::class.java.name, toSlides.component!!.className)

        val slides = start(toSlides, MainActivity::class.java)
        assertFalse(slides.isFinishing)
        assertEquals(4, slides.findViewById<ViewPager>(R.id.view_pager).adapter!!.count)
        record(slides, "slides")
        // Next goes through the slides; on the last one it leads to Welcome.
        val pager = slides.findViewById<ViewPager>(R.id.view_pager)
        // Next on slide 0 moves to slide 1 without leaving. The three further taps reach index 3
        // and then, on the last slide, start Welcome while the pager stays at 3.
        slides.findViewById<View>(R.id.btn_next).performClick()
        assertEquals(1, pager.currentItem)
        assertNull(shadowOf(slides).nextStartedActivity)
        repeat(3) { slides.findViewById<View>(R.id.btn_next).performClick() }
        assertEquals(3, pager.currentItem)
        assertEquals(WelcomeActivity::class.java.name, next(slides).component!!.className)
        // IsFirstTimeLaunch set to false is what makes a later MainActivity finish at once, as the
        // skip test shows.
        assertFalse(pdm.getBoolean("IsFirstTimeLaunch", true))
    }

    @Test
    fun skippingTheSlidesReachesWelcomeAndLaterRunsSkipThem() {
        val slides = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        slides.findViewById<View>(R.id.btn_skip).performClick()
        assertEquals(WelcomeActivity::class.java.name, next(slides).component!!.className)

        // The skip wrote the prefs of this same test, so the second MainActivity finishes during
        // setup and forwards straight to Welcome.
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(again.isFinishing)
        assertEquals(WelcomeActivity::class.java.name, next(again).component!!.className)
    }

    @Test
    fun registeredAccountGoesFromWelcomeToHomeWithItsCards() {
        // register true with a userid makes Welcome finish during setup and forward to Home.
        pdm.edit().putBoolean("register", true).putString("realname", "Dr. Rahim").putString("userid", "7")
            .putString("occupation", "Doctor").commit()
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        assertTrue(welcome.isFinishing)
        val toHome = next(welcome)
        assertEquals(HomeActivity::class.java.name, toHome.component!!.className)

        val home = start(toHome, HomeActivity::class.java)
        // Lets Home's posted UI work run for 100 ms before the screenshot and the checks.
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
        record(home, "home")
        // Every card is expected visible for this account, premium ones included.
        for (card in intArrayOf(R.id.btnSearch, R.id.btnSystem, R.id.btn_calculator, R.id.btnInvestigation, R.id.btn_chart,
            R.id.btnPrescription, R.id.btnInteraction, R.id.btn_practicalUpdate, R.id.btnAiDiagonosis, R.id.btnBookmarks)) {
            assertEquals(View.VISIBLE, home.findViewById<View>(card).visibility)
        }
        val header = home.findViewById<NavigationView>(R.id.nav_view).getHeaderView(0)
        assertEquals("Dr. Rahim", header.findViewById<TextView>(R.id.logged_user_name).text.toString())
        assertEquals("Not Subscribed", header.findViewById<TextView>(R.id.tvPremiumStatus).text.toString())
        assertEquals("Version: 2.7.20", header.findViewById<TextView>(R.id.version).text.toString())
    }
}
