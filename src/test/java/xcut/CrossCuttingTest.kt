package xcut

import android.app.Activity
import android.app.Notification
import android.content.Context
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import com.talrira.pdm.R
import dates.DateParser
import dialogs.DialogClickListener
import notification.NotificationBuilder
import notification.NotificationStyle
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.xmlpull.v1.XmlPullParser
import prefs.PrefManager
import utils.TimeUtils
import java.text.SimpleDateFormat

@RunWith(RobolectricTestRunner::class)
class CrossCuttingTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun loginWrittenByOtpIsReadUnderEveryName() {
        val written = PrefManager(context)
        written.editor.putString("realname", "Dr A").commit()
        written.editor.putString("specialty", "Cardiology").commit()
        written.editor.putString("serial_phone", "0170").commit()
        written.editor.putString("occupation", "Intern Doctor").commit()

        val prefs = PrefManager(context)
        assertEquals(listOf("Dr A", "Dr A", "Dr A"), listOf(prefs.getName(), prefs.getUserName(), prefs.getDoctorName()))
        assertEquals(setOf("Cardiology"), setOf(prefs.getSpecialty(), prefs.getSpeciality(), prefs.getUserSpecialty(), prefs.getDoctorSpecialty()))
        assertEquals("0170", prefs.getChamberPhone())
        assertTrue(prefs.isInternDoctor())
        assertFalse(prefs.isDoctor() || prefs.isMedicalStudent())
        assertEquals("", prefs.getEmail())
    }

    @Test
    fun setLoginInfoEndsTheFirstLaunch() {
        val prefs = PrefManager(context)
        assertTrue(prefs.preferences.getBoolean("IsFirstTimeLaunch", true))
        prefs.setLoginInfo()
        assertFalse(PrefManager(context).preferences.getBoolean("IsFirstTimeLaunch", true))
    }

    @Test
    fun bothSyncWorkersShareOnePageAndUpdatingFlag() {
        val periodic = PrefManager(context)
        periodic.setCurrentPage(4)
        periodic.setUpdating(true)
        val sync = PrefManager(context)
        assertEquals(4, sync.page)
        assertTrue(sync.dBUpdateStatus)
        assertTrue(sync.preferences.getBoolean("DB_UPDATE_STATUS", false))
        sync.page = 1
        assertEquals(1, periodic.getSavedPage())
        // Every per-table date is parsed with yyyy-MM-dd by PeriodicSyncWorker, stored or not.
        SimpleDateFormat("yyyy-MM-dd").parse(periodic.getImagesDate())
        periodic.setTableDate("image", "2024-02-03")
        assertEquals("2024-02-03", sync.date)
        // The specialty step stores its finish date as "SUP" (SpecialtySyncCoroutine).
        periodic.editor.putString("SUP", "2024-03-04").commit()
        assertEquals("2024-03-04", sync.getSpecialityDate())
    }

    @Test
    fun currentDateTimeCanServeAsNotificationSerial() {
        Integer.parseInt(TimeUtils.currentDateTime())
    }

    @Test
    fun serverDatesParseInBothFormsAndJunkGivesNull() {
        val day = DateParser.toMillis("2024-05-01")!!
        assertEquals(day + 90_000L, DateParser.toMillis("2024-05-01 00:01:30"))
        assertNull(DateParser.toMillis("soon"))
    }

    @Test
    fun remoteConfigDefaultsHoldTheTwoPackagesHomeShows() {
        val defaults = HashMap<String, String>()
        val xml = context.resources.getXml(R.xml.remote_config_defaults)
        var tag: String? = null
        var key: String? = null
        while (xml.next() != XmlPullParser.END_DOCUMENT) {
            when (xml.eventType) {
                XmlPullParser.START_TAG -> tag = xml.name
                XmlPullParser.TEXT -> if (tag == "key") key = xml.text else if (tag == "value") defaults[key!!] = xml.text
                XmlPullParser.END_TAG -> tag = null
            }
        }
        val packages = JSONObject(defaults["package_values"]!!).getJSONArray("subscriptions")
        assertEquals(2, packages.length())
        assertEquals("150", packages.getJSONObject(0).getString("price"))
        assertEquals("https://app.example/", defaults["premiumPurchaseUrl"])
    }

    @Test
    fun syncNotificationCarriesWhatWasSet() {
        val builder = NotificationBuilder(context, "sync")
        val style = NotificationStyle()
        style.lines.add(NotificationBuilder.formatLine("done"))
        builder.notification.icon = R.mipmap.ic_launcher
        builder.notification.`when` = 1234L
        builder.setTitle("Synchronization Completed")
        builder.setStyle(style)
        val notification = builder.build()
        assertEquals(R.mipmap.ic_launcher, notification.icon)
        assertEquals(1234L, notification.`when`)
        assertEquals("Synchronization Completed", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("done", notification.extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES)!![0].toString())
    }

    @Test
    fun noInternetSettingsButtonOpensWirelessSettings() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        DialogClickListener(activity, 4).onClick(android.app.AlertDialog.Builder(activity).create(), 0)
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }
}
