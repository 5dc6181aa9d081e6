/*
 * Drives HomeActivity and the screens it launches under Robolectric. signedIn() seeds the "PDM"
 * preferences so the app treats the account as signed in, and network calls are answered through
 * StandIn. Each test builds activities with Robolectric and taps views directly. It then reads the
 * next started Intent from the launching activity's shadow to see which screen would open, and
 * builds that screen itself with opened() or start(). Results that arrive later, such as
 * preference writes, sync flags and list changes, are polled with StandIn.await rather than
 * asserted at once. StandIn.plainCallbacks() runs after every test, including the one that calls
 * StandIn.callbacksOnMainThread().
 */
package home

import android.content.Context
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import androidx.work.Configuration
import androidx.work.WorkManager
import screens.click
import screens.clickRow
import screens.list
import screens.rowTexts
import screens.sectionText
import screens.start
import screens.text
import com.google.android.material.navigation.NavigationView
import com.talrira.pdm.R
import com.talrira.pdm.activity.DrugByBrandSimple
import com.talrira.pdm.activity.DrugDetailsForGenericShow
import com.talrira.pdm.activity.DrugSearch
import com.talrira.pdm.activity.EditMyProfile
import com.talrira.pdm.activity.HomeActivity
import com.talrira.pdm.activity.InteractionActivity
import com.talrira.pdm.activity.SearchActivity
import com.talrira.pdm.activity.SystemActivity
import com.talrira.pdm.activity.SystemDetailsActivity
import com.talrira.pdm.activity.SystemListActivity
import com.talrira.pdm.activity.TherapiticActivity
import com.talrira.pdm.activity.Transactions
import com.talrira.pdm.activity.UpdateChecker
import com.talrira.pdm.activity.calculators.CalculatorCategoryList
import com.talrira.pdm.db.DataAdapter
import com.talrira.pdm.db.DatabaseOpenHelper
import com.talrira.pdm.retrofit.apis.APIConfigKt
import com.talrira.pdm.retrofit.models.body.LoginBodyModel
import com.talrira.pdm.retrofit.models.body.RegistrationBodyModel
import com.talrira.pdm.workers.PeriodicSyncWorker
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
import org.robolectric.shadows.ShadowDialog

/**
 * Home, profile, transactions, data sync and the feedback upload against the stand-in; from Home,
 * brands open their generic's monograph and disease links reach the drugs.
 */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /**
     * Indication texts compared word for word with section 0 of the Salbutamol and Amlodipine
     * monographs.
     */
    private companion object {
        const val SALBUTAMOL = "Asthma and other reversible airway obstruction."
        const val AMLODIPINE = "Hypertension; angina."
    }

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * A getter, so each access asks the context again; every test writes its setup and reads the
     * app's results through this one "PDM" file.
     */
    private val pdm get() = context.getSharedPreferences("PDM", Context.MODE_PRIVATE)

    @Before
    fun server() {
        // Only the side effect of reading StandIn.url matters here; the value itself is discarded.
        StandIn.url
    }

    @After
    fun plainCallbacks() = StandIn.plainCallbacks()

    /** An account the start path left signed in; the hourly subscription check already ran. */
    private fun signedIn(userId: String = "7") {
        // commit() writes synchronously, so the values are in place before home() builds the
        // activity that reads them; userId defaults to "7".
        pdm.edit().putBoolean("register", true).putString("userid", userId).putString("realname", "Dr. Rahim")
            .putString("email", "rahim@test.example").putString("phone", "1711000000").putString("fcm_token", "fcm-home")
            .putString("occupation", "Medical Student").putLong("lastSubscriptionCheckTime", System.currentTimeMillis())
            .commit()
    }

    /**
     * setup() carries the activity through create, start, resume and visible, so the cards, pager
     * and drawer header are filled before a test reads them.
     */
    private fun home(): HomeActivity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

    /**
     * Pops one queued intent from the shadow, so each call consumes it; null means the tap opened
     * no screen, which the subscription checks rely on.
     */
    private fun started(from: android.app.Activity): String? = shadowOf(from).nextStartedActivity?.component?.className

    @Test
    fun unpaidAccountIsOfferedTheSubscriptionOnPremiumCardsAndOpensFreeOnes() {
        signedIn()
        val home = home()
        val header = home.findViewById<NavigationView>(R.id.nav_view).getHeaderView(0)
        // No premiumStatus is stored, so the header reads "Not Subscribed"; the paid test stores
        // premiumStatus 1 and 30 days and sees the day count instead.
        assertEquals("Not Subscribed", header.findViewById<TextView>(R.id.tvPremiumStatus).text.toString())
        assertTrue(home.findViewById<ViewPager>(R.id.pager).adapter!!.count > 1)

        // For this unpaid account btnSystem shows the subscription package dialog instead of
        // starting a screen, which is why started(home) is null below.
        home.findViewById<View>(R.id.btnSystem).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("SILVER", dialog.findViewById<TextView>(R.id.package_validity1).text.toString())
        assertEquals("200 BDT", dialog.findViewById<TextView>(R.id.package_price2).text.toString())
        assertEquals("https://app.example/", dialog.findViewById<TextView>(R.id.tvWebsite).text.toString())
        assertNull(started(home))

        // The interaction card is not gated, so it opens InteractionActivity for the same unpaid
        // account.
        home.findViewById<View>(R.id.btnInteraction).performClick()
        assertEquals(InteractionActivity::class.java.name, started(home))
        // Home's registration with StandIn finishes asynchronously; both the stored phone_version
        // and regToServer must show it before the drawer part runs.
        StandIn.await { pdm.getString("phone_version", "") == "2.7.20" && pdm.getBoolean("regToServer", false) }

        // Back first closes an open drawer, then asks before leaving.
        val drawer = home.findViewById<DrawerLayout>(R.id.drawer_layout)
        // Opening without animation is immediate, but Back closes the drawer with a slide, hence
        // the frame loop below.
        drawer.openDrawer(GravityCompat.START, false)
        // Dialog count before Back, so the next assertions can prove the first Back closed the
        // drawer without opening the exit dialog.
        val dialogs = ShadowDialog.getShownDialogs().size
        home.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        // the frames of the closing slide
        repeat(10) {
            // Each step moves the main looper 100 ms and lets the drawer advance its settling
            // scroll; ten steps allow one second for the slide.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            drawer.computeScroll()
        }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size)
        // With the drawer now closed, Back shows a confirmation AlertDialog and the activity keeps
        // running until it is answered.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertFalse(home.isFinishing)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The finish follows the positive button, so it is awaited rather than asserted at once.
        StandIn.await { home.isFinishing }
    }

    @Test
    fun paidAccountOpensTheCalculatorCategories() {
        signedIn()
        // premiumStatus 1 with 30 remaining days marks the account as paid; the header echoes the
        // 30.
        pdm.edit().putLong("premiumStatus", 1L).putInt("premiumSSLRemainingDays", 30).commit()
        val home = home()
        val header = home.findViewById<NavigationView>(R.id.nav_view).getHeaderView(0)
        assertEquals("Subscription Remaining : 30 Days", header.findViewById<TextView>(R.id.tvPremiumStatus).text.toString())
        // For the paid account the calculator card starts its screen directly, without the
        // subscription dialog.
        home.findViewById<View>(R.id.btn_calculator).performClick()
        assertEquals(CalculatorCategoryList::class.java.name, started(home))
    }

    @Test
    fun profileEditReachesTheStandInAndThePrefs() {
        // Builds a fresh 10-digit number for each run: "17" plus nanoTime modulo 10^8, padded to 8
        // digits. For example, 12345 gives 1700012345, so repeated registrations with StandIn get
        // distinct phones and emails.
        val phone = "17" + (System.nanoTime() % 100000000).toString().padStart(8, '0')
        val user = RegistrationBodyModel().apply {
            name = "Rahim"; email = "$phone@test.example"; this.phone = phone; password = "secret-pass1"; occupation = "Medical Student"
        }
        // Registers synchronously through the app's own API service, so the later profile update
        // targets an account StandIn actually holds.
        val userId = APIConfigKt.getApiService().register(user).execute().body()!!.userid
        signedIn(userId)
        // Replaces signedIn's fixed email and phone with the registered ones, which the edit
        // screen sends with the update.
        pdm.edit().putString("email", user.email).putString("phone", phone).commit()
        StandIn.callbacksOnMainThread()

        // The "root" extra set to "home" is what the drawer passes too; after saving, the screen
        // returns to HomeActivity, as asserted below.
        val intent = android.content.Intent(context, EditMyProfile::class.java).putExtra("root", "home")
        val edit = Robolectric.buildActivity(EditMyProfile::class.java, intent).setup().get()
        assertEquals("Dr. Rahim", edit.findViewById<EditText>(R.id.et_name).text.toString())
        edit.findViewById<EditText>(R.id.et_name).setText("Dr. Rahim Uddin")
        edit.findViewById<EditText>(R.id.et_Designation).setText("Intern")
        edit.findViewById<Button>(R.id.btnDone).performClick()

        // The preferences change only after StandIn answers, so realname is awaited; designation
        // is then expected in both the PDM and MIMS files.
        StandIn.await { pdm.getString("realname", "") == "Dr. Rahim Uddin" }
        assertEquals("Intern", pdm.getString("designation", ""))
        assertEquals("Intern", context.getSharedPreferences("MIMS", Context.MODE_PRIVATE).getString("designation", ""))
        assertEquals(HomeActivity::class.java.name, started(edit))
        // A fresh login reads the profile back from StandIn, proving the edit was sent and not
        // only stored locally.
        val login = APIConfigKt.getApiService().login(LoginBodyModel().apply { id = user.email; password = "secret-pass1" })
            .execute().body()!!
        assertEquals("Dr. Rahim Uddin", login.realname)
        assertEquals("Intern", login.designation)
    }

    /** The screen [intent] starts, checked to be a [type], built and shown. */
    private fun <T : android.app.Activity> opened(intent: android.content.Intent?, type: Class<T>): T {
        // A null intent already fails this assertion, so the !! below is reached only with an
        // intent.
        assertEquals(type.name, intent?.component?.className)
        return start(type, intent!!)
    }

    private fun <T : android.app.Activity> openedRow(from: android.app.Activity, row: Int, type: Class<T>): T =
        opened(clickRow(from, list(from, R.id.listView), row), type)

    /** The monograph opened from row [row] of a brands list, checked to be [generic]'s. */
    private fun monograph(brands: DrugByBrandSimple, row: Int, generic: String, indication: String): DrugDetailsForGenericShow {
        val screen = openedRow(brands, row, DrugDetailsForGenericShow::class.java)
        assertEquals(generic, text(screen, R.id.tvGeneric))
        assertEquals(indication, sectionText(screen, 0))
        return screen
    }

    @Test
    fun brandsOfASearchedGenericAndItsOtherBrandsOpenTheGenericsMonograph() {
        signedIn()
        val home = home()
        val diseases = opened(click(home, R.id.btnSearch), SearchActivity::class.java)
        // searchInput is reached as a field of the activity; the typed "Sal" is the query the
        // txIndication tap passes on to DrugSearch.
        diseases.searchInput!!.setText("Sal")
        val drugs = opened(click(diseases, R.id.txIndication), DrugSearch::class.java)
        // Switching to generic results leaves Salbutamol as the single match for "Sal".
        drugs.findViewById<View>(R.id.tx_generic_result).performClick()
        assertEquals(listOf("Salbutamol"), rowTexts(list(drugs, R.id.listView), R.id.txName))
        val brands = openedRow(drugs, 0, DrugByBrandSimple::class.java)
        assertEquals(listOf("Airvent", "Brethol"), rowTexts(list(brands, R.id.listView), R.id.tvName))
        // Row 1 is the brand Brethol; its monograph belongs to the generic, with the brand name
        // kept in tvName.
        val brethol = monograph(brands, 1, "Salbutamol", SALBUTAMOL)
        assertEquals("Brethol", text(brethol, R.id.tvName))
        // other_brand lists the generic's brands again; row 0 there, Airvent, opens the same
        // monograph under Airvent's name.
        val others = opened(click(brethol, R.id.other_brand), DrugByBrandSimple::class.java)
        assertEquals("Airvent", text(monograph(others, 0, "Salbutamol", SALBUTAMOL), R.id.tvName))
    }

    @Test
    fun aDiseaseArticlesLinksOpenTheTherapeuticClassItsBrandsAndTheGeneric() {
        signedIn()
        // Paid, so btnSystem starts SystemActivity instead of showing the subscription dialog.
        pdm.edit().putLong("premiumStatus", 1L).putInt("premiumSSLRemainingDays", 30).commit()
        val systems = opened(click(home(), R.id.btnSystem), SystemActivity::class.java)
        val diseases = openedRow(systems, 0, SystemListActivity::class.java)
        assertEquals("Hypertension", rowTexts(list(diseases, R.id.listView), R.id.txCatName)[2])
        val article = openedRow(diseases, 2, SystemDetailsActivity::class.java)
        // The article loads on workerThread; joining it and then idling the main looper runs the
        // posted results, so the section list is filled before it is read.
        article.workerThread!!.join()
        shadowOf(Looper.getMainLooper()).idle()
        val sections = list(article, R.id.listView)
        assertEquals("Management", rowTexts(sections, R.id.txName)[2])
        // getView with no recycled view builds row 2 afresh; its WebView got the Management HTML
        // through loadDataWithBaseURL, which the shadow keeps.
        val management = sections.adapter.getView(2, null, sections).findViewById<WebView>(R.id.wvDetails)
        val html = shadowOf(management).lastLoadDataWithBaseURL.data
        // A tap on a link: the WebView hands its href to the screen's client, which opens the screen.
        fun follow(scheme: String): android.content.Intent? {
            val href = Regex("href=\"(app://$scheme\\?[^\"]+)\"").find(html)!!.groupValues[1]
            // true means the client handled the link itself by starting a screen, instead of
            // letting the WebView load it.
            assertTrue(shadowOf(management).webViewClient.shouldOverrideUrlLoading(management, href))
            return shadowOf(article).nextStartedActivity
        }

        // The therapeutic class linked from the article lists Amlodipine as its only generic.
        val therapeutic = opened(follow("th"), TherapiticActivity::class.java)
        assertEquals(listOf("Amlodipine"), rowTexts(list(therapeutic, R.id.listView), R.id.txCatName))
        val brands = openedRow(therapeutic, 0, DrugByBrandSimple::class.java)
        assertEquals(listOf("Amlopress", "Vasodip"), rowTexts(list(brands, R.id.listView), R.id.tvName))
        assertEquals("Vasodip", text(monograph(brands, 1, "Amlodipine", AMLODIPINE), R.id.tvName))

        // The same HTML also links straight to the generic's monograph, skipping the brands list.
        val generic = opened(follow("gn"), DrugDetailsForGenericShow::class.java)
        assertEquals("Amlodipine", text(generic, R.id.tvGeneric))
        assertEquals(AMLODIPINE, sectionText(generic, 0))
    }

    @Test
    fun transactionsOfAnUnpaidAccountShowTheEmptyNotice() {
        signedIn()
        val screen = Robolectric.buildActivity(Transactions::class.java).setup().get()
        // The empty notice is set after the transactions request returns, so its visibility is
        // awaited; the adapter is then expected to hold no items.
        StandIn.await { screen.findViewById<View>(R.id.empty_view).visibility == View.VISIBLE }
        assertEquals(0, screen.transactionAdapter.itemCount)
    }

    @Test
    fun syncIconRunsTheSyncWhichAddsUpdatesAndDeletesRowsByDate() {
        signedIn()
        // Deletes company 2 locally and moves last_update_date_company back to 2024-01-01. The
        // sync must then fetch changes since that date, and the assertion below expects company 2
        // to return.
        val db = DatabaseOpenHelper(context).open()
        db.delete("t_company_name", "company_id = ?", arrayOf("2"))
        db.close()
        pdm.edit().putString("last_update_date_company", "2024-01-01").commit()

        val home = home()
        // txSync does not sync inline; it starts UpdateChecker with action_code 2.
        home.findViewById<View>(R.id.txSync).performClick()
        val toChecker = shadowOf(home).nextStartedActivity
        assertEquals(UpdateChecker::class.java.name, toChecker.component!!.className)
        assertEquals(2, toChecker.getIntExtra("action_code", 0))
        // what the manifest's startup provider does on a device
        try {
            // WorkManager throws IllegalStateException when it is already initialised in the
            // process; the empty catch lets the test continue in that case.
            WorkManager.initialize(context, Configuration.Builder().build())
        } catch (e: IllegalStateException) {
        }
        // Building UpdateChecker from the captured intent starts the sync; sync_finished marks its
        // end, allowing up to 90 s.
        Robolectric.buildActivity(UpdateChecker::class.java, toChecker).setup()
        StandIn.await(90000) { pdm.getBoolean("sync_finished", false) }

        // Maps companies 1 to 4 by id to name; a row missing from the table is missing from the
        // map, so the absence of 4 shows the deletion was applied.
        val names = DatabaseOpenHelper(context).open().use { d ->
            d.rawQuery("SELECT company_id, company_name FROM t_company_name WHERE company_id <= 4", null).use { c ->
                generateSequence { if (c.moveToNext()) c.getInt(0) to c.getString(1) else null }.toMap()
            }
        }
        // company 1 changed before the stored date, so it is not sent again; 4 was deleted since
        assertEquals(mapOf(1 to "Northwind Pharma", 2 to "Riverside Laboratories", 3 to "Hillcrest Healthcare"), names)
        // After the sync, the stored date equals today's string as PeriodicSyncWorker formats it.
        assertEquals(PeriodicSyncWorker.todayDateString(), pdm.getString("last_update_date_company", ""))
        // A Home built after the sync must show a drawable on every slider page.
        val slider = home().findViewById<ViewPager>(R.id.pager)
        assertTrue((0 until slider.adapter!!.count).all { (slider.adapter!!.instantiateItem(slider, it) as ImageView).drawable != null })

        // A second tap after a finished sync shows a dialog with a later button instead of
        // starting UpdateChecker; check update then starts it.
        home.findViewById<View>(R.id.txSync).performClick()
        assertEquals("come back later", ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btn_later).text.toString())
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btn_check_update).performClick()
        assertEquals(UpdateChecker::class.java.name, started(home))
    }

    @Test
    fun storedRatingsAreUploadedAndMarkedSent() {
        signedIn()
        DataAdapter(context).run {
            open()
            // Two unsent ratings; the second has an empty comment and must be uploaded as well.
            insertFeedback(1, 7, 3, 4, 1, "clear advice")
            insertFeedback(1, 7, 5, 2, 1, "")
            close()
        }
        // Building Home starts the upload. The wait holds until no unsent feedback remains, and
        // each check opens and closes its own DataAdapter.
        home()
        StandIn.await { DataAdapter(context).run { open(); try { allUnsendFeedback.isEmpty() } finally { close() } } }
    }
}
