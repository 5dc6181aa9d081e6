/*
 * Walks the disease screens with Robolectric over the bundled content: systems to a disease list
 * to a details screen, bookmarking, the full-screen ad counter, and generic-drug links from the
 * article. It also covers symptom and emergency categories, push-message extras and three
 * placeholder screens. Screens are started either from the Intent a row click produced or from one
 * built by hand with the same extras. Assertions then read row texts, visibility, the action bar
 * title or the next started activity. Every details screen is opened through the details helper,
 * which joins the screen's worker thread and idles before returning, so each details assertion
 * sees the loaded article.
 */
package clinical

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import screens.clickRow
import screens.context
import screens.idle
import screens.rowTexts
import screens.start
import com.talrira.pdm.R
import com.talrira.pdm.activity.ClinicalActivity
import com.talrira.pdm.activity.DrugDetailsForGenericShow
import com.talrira.pdm.activity.EmergencyActivity
import com.talrira.pdm.activity.ForumActivity
import com.talrira.pdm.activity.MainActivity
import com.talrira.pdm.activity.QuizActivity
import com.talrira.pdm.activity.SymptomActivity
import com.talrira.pdm.activity.SystemActivity
import com.talrira.pdm.activity.SystemDetailsActivity
import com.talrira.pdm.activity.SystemDetailsActivity1
import com.talrira.pdm.activity.SystemListActivity
import com.talrira.pdm.db.DataAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem

/** Disease systems, lists, details, symptoms, emergency and the placeholder screens. */
@RunWith(RobolectricTestRunner::class)
class DiseasesTest {
    /**
     * The details screen's section list also sits under R.id.listView, so this one helper serves
     * every disease screen here.
     */
    private fun list(activity: android.app.Activity) = activity.findViewById<ListView>(R.id.listView)

    /** Starts the details screen and waits for its article to be shown. */
    private fun details(intent: Intent): SystemDetailsActivity {
        val screen = start(SystemDetailsActivity::class.java, intent)
        // The article is loaded on workerThread, so it is joined first and idle() then runs what
        // was left for the main thread before the caller reads views. The !! fails at once if the
        // screen started no worker.
        screen.workerThread!!.join()
        idle()
        return screen
    }

    private fun favourite(id: String): Boolean {
        // A separate DataAdapter reads the favourite flag from the database itself, not from the
        // screen's state. Closing in finally keeps the connection from staying open if isFavourite
        // throws.
        val db = DataAdapter(context)
        db.open()
        try {
            return db.isFavourite(id)
        } finally {
            db.close()
        }
    }

    @Test
    fun systemsToDiseasesToDetailsWithSectionsShown() {
        val systems = start(SystemActivity::class.java)
        assertEquals("Cardiovascular System", rowTexts(list(systems), R.id.txName)[0])
        // The disease list is started with the Intent the first systems row produced, so its
        // extras are exactly the ones the app sets.
        val diseases = start(SystemListActivity::class.java, clickRow(systems, list(systems), 0)!!)
        assertEquals(listOf("Angina Pectoris", "Heart Failure", "Hypertension"), rowTexts(list(diseases), R.id.txCatName))
        val screen = details(clickRow(diseases, list(diseases), 2)!!)
        assertEquals("Cardiovascular System", screen.supportActionBar!!.title)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.det).visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.progress).visibility)
        // The section titles come from the details screen's list. The first section's WebView is
        // then built through the adapter to inspect the HTML it was given.
        assertEquals(listOf("Definition", "Clinical Features", "Management"), rowTexts(list(screen), R.id.txName))
        val section = list(screen).adapter.getView(0, null, list(screen)).findViewById<WebView>(R.id.wvDetails)
        assertTrue(shadowOf(section).lastLoadDataWithBaseURL.data.contains("140/90 mmHg"))
    }

    @Test
    fun bookmarkOnAndOff() {
        val screen = details(Intent(context, SystemDetailsActivity::class.java).putExtra("id1", "4").putExtra("root", "system"))
        // Disease 4's category has a sponsor row "0": the company's xhdpi image is shown.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.ivBanner).visibility)
        val star = screen.findViewById<View>(R.id.txBookmark)
        // The star is tapped with a bare ACTION_UP touch event rather than performClick. Each tap
        // flips the stored favourite flag, which is checked after each tap.
        fun tap() = star.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0f, 0f, 0))
        tap()
        assertTrue(favourite("4"))
        tap()
        assertFalse(favourite("4"))
    }

    @Test
    fun fullScreenAdShowsAtMostThreeTimes() {
        // Four details screens are opened for disease 1, and the counter in preferences stops at
        // 3, so the fourth opening must not raise it.
        repeat(4) { details(Intent(context, SystemDetailsActivity::class.java).putExtra("id1", "1").putExtra("root", "system")) }
        assertEquals(3, prefs.PrefManager(context).pref.getInt("fulladdCounter", 0))
    }

    @Test
    fun genericLinkOpensThatGenericsMonograph() {
        val screen = details(Intent(context, SystemDetailsActivity::class.java).putExtra("id1", "1").putExtra("root", "system"))
        // DetailsWebViewClient is an inner class of the screen, so a link can be handed to it
        // directly without loading any page.
        val client = screen.DetailsWebViewClient(screen)
        // The URL carries the generic id after id=, followed by a quote and the link text, and
        // only 12 must end up in generic_id. Returning true means the app handles the link instead
        // of the WebView loading it.
        assertTrue(client.shouldOverrideUrlLoading(WebView(screen), "app://gn?id=12\">Amlodipine"))
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(DrugDetailsForGenericShow::class.java.name, opened.component!!.className)
        assertEquals("12", opened.getStringExtra("generic_id"))
        assertEquals("system", opened.getStringExtra("d_root"))
    }

    @Test
    fun symptomsAndEmergencyListTheirCategories() {
        assertEquals(listOf("General Symptoms", "Pain"), rowTexts(list(start(SymptomActivity::class.java)), R.id.txName))
        val emergency = start(EmergencyActivity::class.java)
        assertEquals(listOf("Medical Emergencies", "Poisoning"), rowTexts(list(emergency), R.id.txName))
        // The second emergency row opens the same SystemListActivity used for systems, with its
        // category id 8 in the id extra.
        val toList = clickRow(emergency, list(emergency), 1)!!
        assertEquals(SystemListActivity::class.java.name, toList.component!!.className)
        assertEquals("8", toList.getStringExtra("id"))
    }

    @Test
    fun aLinkOnAnEarlierDetailsScreenCarriesThatScreensDisease() {
        val first = details(Intent(context, SystemDetailsActivity::class.java).putExtra("id1", "1").putExtra("root", "system"))
        // A second details screen for another disease is opened before the link is tapped on the
        // first. The started Intent must still carry the first screen's id1, so the disease has to
        // be kept per screen rather than shared.
        details(Intent(context, SystemDetailsActivity::class.java).putExtra("id1", "15").putExtra("root", "notification"))
        first.DetailsWebViewClient(first).shouldOverrideUrlLoading(WebView(first), "app://gn?id=12\">Amlodipine")
        assertEquals("1", shadowOf(first).nextStartedActivity.getStringExtra("id1"))
    }

    @Test
    fun theOlderSystemScreenOpensWithItsTitle() {
        val screen = start(SystemDetailsActivity1::class.java, Intent(context, SystemDetailsActivity1::class.java).putExtra("id", "7").putExtra("name", "Cardiology"))
        assertEquals("System : Cardiology", screen.supportActionBar!!.title)
    }

    @Test
    fun detailsOpenedFromPushMessageExtras() {
        val push = Intent(context, SystemDetailsActivity::class.java)
            .putExtra("generic_id", "15").putExtra("id1", "15").putExtra("root", "notification").putExtra("m_root", "")
        val screen = details(push)
        assertEquals("Medical Emergencies", screen.supportActionBar!!.title)
        // None of the push extras names a system, so systemId has to be filled from the disease's
        // own record.
        assertEquals("7", screen.systemId)
        assertEquals(listOf("Recognition", "Immediate Management"), rowTexts(list(screen), R.id.txName))
    }

    @Test
    fun placeholderScreensShowTheirTitleAndGoBack() {
        // Each placeholder screen is paired with its expected title. The loop starts the screen,
        // sends the home (Up) item, and expects MainActivity to be the next started activity.
        for ((type, title) in listOf(ClinicalActivity::class.java to "Clinical Essentials",
            ForumActivity::class.java to "Forum", QuizActivity::class.java to "Quiz")) {
            val screen: AppCompatActivity = start(type)
            assertEquals(title, screen.supportActionBar!!.title)
            screen.onOptionsItemSelected(RoboMenuItem(android.R.id.home))
            assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        }
    }
}
