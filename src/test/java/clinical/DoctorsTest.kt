/*
 * Runs the doctor features as a paid, registered account. Home's sync icon starts UpdateChecker,
 * whose sync fills the doctor data the later screens read. The tests then drive the drawer's
 * Consultants item, the name search, the advanced search by specialty, district, area and
 * hospital, and the doctor details with their chamber and share behaviour. The @Before step must
 * run first: it writes the account into the PDM preferences, installs a WorkManager for this
 * application and resets the static district selection. Syncing is a precondition for the
 * consultant screens; before it, Consultants shows a dialog instead of opening a screen.
 */
package clinical

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import screens.context
import screens.idle
import screens.start
import com.google.android.material.navigation.NavigationView
import com.talrira.pdm.R
import com.talrira.pdm.activity.AdvanceDocSearch
import com.talrira.pdm.activity.ConsultantSearch
import com.talrira.pdm.activity.DoctorDetails
import com.talrira.pdm.activity.HomeActivity
import com.talrira.pdm.activity.UpdateChecker
import net.StandIn.await
import kotlinx.android.synthetic.main.activity_consultant_search.rv_searched_doc
import kotlinx.android.synthetic.main.activity_consultant_search.searchView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Doctors as a paid account gets them: Home's sync icon brings them from the
 * stand-in, then the drawer's Consultants, the name and advanced searches and the doctor details.
 */
@RunWith(RobolectricTestRunner::class)
class DoctorsTest {
    /**
     * The preferences are fetched on each use, so the test and the app read and write the same PDM
     * file.
     */
    private val pdm get() = context.getSharedPreferences("PDM", Context.MODE_PRIVATE)

    @Before
    fun paidAccount() {
        // The value is discarded; the property is read only for whatever initialisation touching
        // net.StandIn performs, and that has to happen before any sync starts.
        net.StandIn.url
        // A registered user, a recent subscription check, premium status 1 and 30 remaining days
        // together make the paid account. commit() writes synchronously, so the first screen
        // already sees these values.
        pdm.edit().putBoolean("register", true).putString("userid", "7").putLong("lastSubscriptionCheckTime", System.currentTimeMillis())
            .putLong("premiumStatus", 1L).putInt("premiumSSLRemainingDays", 30).commit()
        // WorkManager as the app's startup provider makes it, for this test's application
        val config = Configuration.Builder().build()
        // Installing the delegate by hand gives the app's WorkManager calls an instance. It is
        // cleared after each test so tests never share one.
        WorkManagerImpl.setDelegate(WorkManagerImpl(context, config, WorkManagerTaskExecutor(config.taskExecutor)))
        // selectedDistrictId is static on AdvanceDocSearch and outlives a test, so it is reset
        // here to keep one test's district pick out of the next.
        AdvanceDocSearch.selectedDistrictId = 0
    }

    @After
    fun dropWorkManager() = WorkManagerImpl.setDelegate(null)

    /** Taps Home's sync icon and runs the sync it starts to its end. */
    private fun sync(home: HomeActivity) {
        home.findViewById<View>(R.id.txSync).performClick()
        // Robolectric only records started activities, so the Intent that Home queued is started
        // by hand.
        start(UpdateChecker::class.java, shadowOf(home).nextStartedActivity)
        // Waits, with a limit of 90000 ms, until the sync sets sync_finished in PDM.
        await(90000) { pdm.getBoolean("sync_finished", false) }
    }

    private fun syncedHome() = start(HomeActivity::class.java).also { sync(it) }

    private fun consultants(home: HomeActivity): Intent? {
        // The drawer item is fired through the menu without opening the drawer. The result is the
        // activity it queued, or null when it showed a dialog instead.
        home.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.consultants, 0)
        return shadowOf(home).nextStartedActivity
    }

    /**
     * Creates and binds a fresh ViewHolder outside the RecyclerView's layout, so any row can be
     * read even if it was never laid out. It returns the holder, whose itemView can then be
     * clicked, along with the text of the given view. View type 0 is always passed, so only
     * single-type adapters are read faithfully.
     */
    private fun rowText(rv: RecyclerView, position: Int, id: Int = R.id.txText): Pair<RecyclerView.ViewHolder, String> {
        // The cast lets onBindViewHolder accept a plain ViewHolder. It is unchecked because the
        // adapter's real holder type is not known here.
        @Suppress("UNCHECKED_CAST")
        val adapter = rv.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val holder = adapter.onCreateViewHolder(rv, 0)
        adapter.onBindViewHolder(holder, position)
        return holder to holder.itemView.findViewById<TextView>(id).text.toString()
    }

    private fun names(rv: RecyclerView) = (0 until rv.adapter!!.itemCount).map { rowText(rv, it, R.id.txName).second }

    @Test
    fun afterTheSyncConsultantsOpensTheSearchAndRahmanFindsHerSpecialtyAndHospital() {
        val home = start(HomeActivity::class.java)
        // Before any sync, Consultants starts nothing and shows a dialog that has a btn_wait view.
        assertNull(consultants(home))
        assertNotNull(ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_wait))

        sync(home)
        val toSearch = consultants(home)
        assertEquals(ConsultantSearch::class.java.name, toSearch?.component?.className)
        val search = start(ConsultantSearch::class.java, toSearch!!)
        // setQuery with submit set to false filters as the text changes, and exactly one doctor is
        // expected to match.
        search.searchView.setQuery("Rahman", false)
        assertEquals(listOf("Dr. Ayesha Rahman"), names(search.rv_searched_doc))
        val (row, line) = rowText(search.rv_searched_doc, 0, R.id.txLine3)
        assertEquals("Cardiology | Associate Professor", line)
        // Clicking the bound holder's itemView runs the row's click handler even though this view
        // is not attached to the list.
        row.itemView.performClick()
        val opened = shadowOf(search).nextStartedActivity
        assertEquals("City Medical College Hospital", opened.getStringExtra("DOCTOR_ORGANIZATION"))

        val details = start(DoctorDetails::class.java, opened)
        assertEquals("Cardiology", details.findViewById<TextView>(R.id.tv_specialty).text.toString())
        val organization = details.findViewById<TextView>(R.id.tv_medical)
        assertEquals(View.VISIBLE, organization.visibility)
        assertEquals("City Medical College Hospital", organization.text.toString())
        // one chamber: shared straight away as text
        details.findViewById<View>(R.id.btn_share_doc).performClick()
        // Sharing goes through a chooser, so the text sits inside the Intent wrapped under
        // EXTRA_INTENT. The class-less getParcelableExtra is deprecated on newer APIs.
        @Suppress("DEPRECATION")
        val text = shadowOf(details).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // startsWith leaves room for anything the share text adds after the chamber address. The
        // text is passed as the failure message so it is shown when the check fails.
        assertTrue(text, text.startsWith("Ayesha Rahman\nMBBS, MD (Cardiology)\nCardiology\n\n+8801700000001\n\nRoad 7, Dhanmondi\n"))

        search.searchView.setQuery("zzz", false)
        // A query with no match hides the results list instead of showing it empty.
        assertEquals(View.GONE, search.rv_searched_doc.visibility)
        search.findViewById<View>(R.id.iv_adv_search).performClick()
        assertEquals(AdvanceDocSearch::class.java.name, shadowOf(search).nextStartedActivity.component!!.className)
    }

    @Test
    fun advancedSearchBySpecialtyDistrictAndHospitalFindsTheMatchingDoctorsOnly() {
        syncedHome()
        val screen = start(AdvanceDocSearch::class.java)
        val results = screen.findViewById<RecyclerView>(R.id.rv_advance_search_result_adv)
        // Opens a field's picker dialog and reads every option, then clicks the one whose text
        // equals value; first throws if no option has it. It checks that the dialog closed and
        // returns all option texts in order.
        fun pick(field: Int, value: String): List<String> {
            screen.findViewById<View>(field).performClick()
            val picker = ShadowDialog.getLatestDialog()
            val rows = picker.findViewById<RecyclerView>(R.id.rv_advance_search)
            val shown = (0 until rows.adapter!!.itemCount).map { rowText(rows, it) }
            shown.first { it.second == value }.first.itemView.performClick()
            assertFalse(picker.isShowing)
            return shown.map { it.second }
        }
        // Presses the search button and returns the names now shown in the results.
        fun search(): List<String> {
            screen.findViewById<View>(R.id.btn_search_adv).performClick()
            return names(results)
        }

        // With no field chosen, the search returns both doctors.
        assertEquals(listOf("Dr. Ayesha Rahman", "Prof. Dr. Kamal Hossain"), search())
        assertEquals(listOf("Medicine", "Cardiology", "Paediatrics"), pick(R.id.et_spec_adv, "Cardiology"))
        assertEquals(listOf("Dhaka", "Chattogram"), pick(R.id.et_dist_adv, "Dhaka"))
        assertEquals(listOf("Green Life Diagnostic"), pick(R.id.et_hospital_adv, "Green Life Diagnostic"))
        assertEquals(listOf("Dr. Ayesha Rahman"), search())
        // without the specialty: both doctors of that chamber
        screen.findViewById<View>(R.id.chip_sp).performClick()
        assertEquals(listOf("Dr. Ayesha Rahman", "Prof. Dr. Kamal Hossain"), names(results))

        screen.findViewById<View>(R.id.chip_hospital).performClick()
        pick(R.id.et_spec_adv, "Cardiology")
        pick(R.id.et_dist_adv, "Chattogram")
        // The district pick is stored in the static selectedDistrictId, and the area picker opened
        // next offers a single area.
        assertEquals(2, AdvanceDocSearch.selectedDistrictId)
        screen.findViewById<View>(R.id.et_area_adv).performClick()
        val areas = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_advance_search)
        assertEquals(listOf("Agrabad"), (0 until areas.adapter!!.itemCount).map { rowText(areas, it).second })
        // No doctor matches this specialty in the second district, so the results are empty while
        // the district field keeps its text.
        assertEquals(emptyList<String>(), search())
        assertEquals("Chattogram", screen.findViewById<EditText>(R.id.et_dist_adv).text.toString())
    }

    @Test
    fun aTwoChamberDoctorShowsOneChamberAtATimeAndSharesThroughAChamberPicker() {
        syncedHome()
        val search = start(ConsultantSearch::class.java)
        search.searchView.setQuery("Hossain", false)
        rowText(search.rv_searched_doc, 0, R.id.txName).first.itemView.performClick()
        val screen = start(DoctorDetails::class.java, shadowOf(search).nextStartedActivity)
        assertEquals("Prof. Dr. Kamal Hossain", screen.findViewById<TextView>(R.id.tv_doc_name).text.toString())
        assertEquals("Lakeside General Hospital", screen.findViewById<TextView>(R.id.tv_medical).text.toString())
        val chambers = screen.findViewById<ExpandableListView>(R.id.expandableListView1)
        assertEquals(2, chambers.expandableListAdapter.groupCount)
        // Expanding group 1 collapses group 0, so only one chamber is open at a time.
        chambers.expandGroup(0)
        chambers.expandGroup(1)
        assertFalse(chambers.isGroupExpanded(0))
        assertTrue(chambers.isGroupExpanded(1))

        idle(50)
        // The hint is looked up in the window's decor view, outside the activity layout. Tapping
        // the view two levels above it dismisses it, and after the next idle it is gone.
        val hint = screen.window.decorView.findViewById<View>(R.id.tv_spotlight_hint)
        assertNotNull(hint)
        (hint.parent.parent as View).performClick()
        idle(50)
        assertNull(screen.window.decorView.findViewById<View>(R.id.tv_spotlight_hint))

        // With two chambers, sharing first opens a picker listing a phone row for each chamber
        // instead of sharing at once.
        screen.findViewById<View>(R.id.btn_share_doc).performClick()
        assertEquals(2, ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_phones).adapter!!.itemCount)
    }
}
