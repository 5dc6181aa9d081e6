/*
 * Runs PeriodicSyncWorker and the UpdateChecker sync through a real WorkManager instance, then
 * checks HomeActivity's drawer and the about and products screens. The @Before installs a
 * WorkManagerImpl delegate built on the test context, and the @After removes it, so
 * WorkManager.getInstance inside a test reaches that instance. Sync tests wait up to 90 s for
 * sync_finished or for the unique work to finish, then check preferences, row counts, log tags and
 * WorkInfo state. Link tests tap a view and read the started intent's component, action or data.
 */
package home

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.android.material.navigation.NavigationView
import com.talrira.pdm.R
import com.talrira.pdm.activity.AboutUsActivity
import com.talrira.pdm.activity.AllAppView
import com.talrira.pdm.activity.EditMyProfile
import com.talrira.pdm.activity.HomeActivity
import com.talrira.pdm.activity.UpdateChecker
import com.talrira.pdm.db.DataAdapter
import com.talrira.pdm.notification_utilities.NotificationList
import com.talrira.pdm.retrofit.apis.APIConfigKt
import com.talrira.pdm.retrofit.apis.APIInterface
import com.talrira.pdm.retrofit.apis.ApiConfig
import com.talrira.pdm.retrofit.models.body.ImagesBodyModel
import com.talrira.pdm.service.ServiceForAutoSync
import com.talrira.pdm.workers.PeriodicSyncWorker
import net.StandIn.await
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.io.IOException

/** The specialty paging's Retry-After, the drawer and the product links. */
@RunWith(RobolectricTestRunner::class)
class SyncAndDrawerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val pdm get() = context.getSharedPreferences("PDM", Context.MODE_PRIVATE)
    /**
     * Taken from PeriodicSyncWorker, so it has the same format as the dates the sync stores.
     */
    private val today = PeriodicSyncWorker.todayDateString()

    @Before
    fun signedIn() {
        net.StandIn.url
        pdm.edit().putBoolean("register", true).putString("userid", "7")
            .putLong("lastSubscriptionCheckTime", System.currentTimeMillis()).commit()
        // WorkManager as the app's startup provider makes it, for this test's application
        val config = Configuration.Builder().build()
        // With the delegate set, getInstance returns this instance without the startup
        // initializer; its task executor comes from the same configuration.
        WorkManagerImpl.setDelegate(WorkManagerImpl(context, config, WorkManagerTaskExecutor(config.taskExecutor)))
    }

    @After
    fun dropWorkManager() = WorkManagerImpl.setDelegate(null)

    /**
     * Reads the single integer a count query returns and closes the adapter even when the query
     * throws.
     */
    private fun count(sql: String) = DataAdapter(context).run { open(); try { data.rawQuery(sql, null).use { it.moveToFirst(); it.getInt(0) } } finally { close() } }

    @Test
    fun specialtyPagingWaitsTheRetryAfterSecondsOnce() {
        // the stand-in accepts one specialty request every 3 s: this one makes the worker's wait
        while (APIConfigKt.getApiService().specialty(1, ImagesBodyModel()).execute().code() == 429) Thread.sleep(300)
        WorkManager.getInstance(context).enqueue(OneTimeWorkRequest.from(PeriodicSyncWorker::class.java))
        await(90000) { pdm.getBoolean("sync_finished", false) }

        assertEquals(today, pdm.getString("SUP", ""))
        assertEquals(3, count("SELECT count(*) FROM data_doctors_speciality"))
        // Exactly one log line under the Retry tag: the worker waited once and then completed the
        // paging.
        assertEquals(1, ShadowLog.getLogsForTag("Retry").size)
    }

    /**
     * single() fails unless exactly one work item is registered under UpdateChecker.SYNC_WORK.
     */
    private fun syncWork() = WorkManager.getInstance(context).getWorkInfosForUniqueWork(UpdateChecker.SYNC_WORK).get().single()

    @Test
    fun theAutoSyncWorkSucceedsOnlyAfterItsStepsHaveRun() {
        // syncBrands runs through the unique sync work; its state is polled until finished and
        // must then be SUCCEEDED, with sync_finished set.
        ServiceForAutoSync(context).syncBrands(ImagesBodyModel())
        await(90000) { syncWork().state.isFinished }
        assertEquals(WorkInfo.State.SUCCEEDED, syncWork().state)
        assertTrue(pdm.getBoolean("sync_finished", false))
    }

    @Test
    fun aSyncWhoseImagesCannotArriveEndsAsFailedWithTheImagesStillDue() {
        // Copies the app's client and adds an interceptor that throws IOException for /api/image
        // alone, so the other sync requests still reach StandIn.
        val client = (ApiConfig().retrofit.callFactory() as OkHttpClient).newBuilder()
            .addInterceptor { if (it.request().url.encodedPath == "/api/image") throw IOException("offline") else it.proceed(it.request()) }.build()
        // Replaces the app-wide API service; the finally below calls StandIn.plainCallbacks() even
        // if the wait fails.
        APIConfigKt.setApiService(ApiConfig().retrofit.newBuilder().client(client).build().create(APIInterface::class.java))
        try {
            Robolectric.buildActivity(UpdateChecker::class.java, Intent().putExtra("action_code", 2)).setup()
            await(90000) { syncWork().state.isFinished }
        } finally {
            net.StandIn.plainCallbacks()
        }
        // A failed image step leaves the work FAILED and sync_finished false. The company step
        // still stored today's date, while the image date did not reach today.
        assertEquals(WorkInfo.State.FAILED, syncWork().state)
        assertFalse(pdm.getBoolean("sync_finished", true))
        assertEquals(today, pdm.getString("last_update_date_company", ""))
        assertFalse(pdm.getString("last_update_date_image", "") == today)
    }

    @Test
    fun drawerOpensItsScreensAndOffersTheSubscriptionToAnUnpaidAccount() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val menu = home.findViewById<NavigationView>(R.id.nav_view).menu
        // performIdentifierAction routes the item to the drawer's handler as a tap would; the
        // result is the intent it started, or null.
        fun pick(id: Int): Intent? {
            menu.performIdentifierAction(id, 0)
            return shadowOf(home).nextStartedActivity
        }

        // consultants starts nothing for this unpaid account; the subscription dialog shows its
        // first package price, and Home stays open.
        assertEquals(null, pick(R.id.consultants))
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.package_price1).isShown)
        assertFalse(home.isFinishing)

        assertEquals(NotificationList::class.java.name, pick(R.id.notification)!!.component!!.className)
        // Opening the notification list finishes Home; the later picks still record their intents
        // on the same shadow.
        assertTrue(home.isFinishing)
        val profile = pick(R.id.my_profile)!!
        assertEquals(EditMyProfile::class.java.name, profile.component!!.className)
        assertEquals("home", profile.getStringExtra("root"))
        val about = pick(R.id.aboutus)!!
        assertEquals(AboutUsActivity::class.java.name, about.component!!.className)
        assertTrue(about.getBooleanExtra("last", false))

        // Logout asks first; the positive button then stores state_flag as the string "false".
        assertEquals(null, pick(R.id.logout))
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals("false", pdm.getString("state_flag", ""))
    }

    @Test
    fun aboutUsAndOurProductsOpenEachLinkInTheBrowser() {
        // Taps the view and returns the intent it started; a screen that started nothing fails
        // here.
        fun opened(screen: android.app.Activity, id: Int): Intent {
            screen.findViewById<View>(id).performClick()
            return shadowOf(screen).nextStartedActivity
        }
        val about = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        val vet = opened(about, R.id.dims_vet)
        assertEquals(Intent.ACTION_VIEW, vet.action)
        // Each external link is an ACTION_VIEW intent whose data is the product's address.
        assertEquals(Uri.parse("https://vet.main.example/view"), vet.data)
        assertEquals(AllAppView::class.java.name, opened(about, R.id.more_btn).component!!.className)

        val products = Robolectric.buildActivity(AllAppView::class.java).setup().get()
        assertEquals("Our products", products.supportActionBar!!.title)
        assertEquals(Uri.parse("https://main.example/view"), opened(products, R.id.txHome).data)
        assertEquals(Uri.parse("https://www.clinic.example"), opened(products, R.id.dr_window).data)
        // The pa link is checked only for its view action, not its address.
        assertEquals(Intent.ACTION_VIEW, opened(products, R.id.pa).action)
    }
}
