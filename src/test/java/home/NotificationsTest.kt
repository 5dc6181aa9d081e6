/*
 * Tests MyFirebaseMessagingService, NotificationList and NotificationDetails under Robolectric.
 * Results are read from two places: the rows NotificationDatabaseAdapter stores, and the
 * notifications posted to NotificationManager's shadow. message() builds a RemoteMessage from a
 * data Bundle, the service stores and posts it, and action() unwraps the first action of a posted
 * notification to see which screen it opens. The list test lets HomeActivity seed four
 * notifications, removes one by swipe, and removes the rest with clear all.
 */
package home

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.talrira.pdm.R
import com.talrira.pdm.activity.HomeActivity
import com.talrira.pdm.activity.TherapiticActivity
import com.talrira.pdm.db.NotificationDBHelper
import com.talrira.pdm.db.NotificationDatabaseAdapter
import com.talrira.pdm.notification_utilities.NotificationDetails
import com.talrira.pdm.notification_utilities.NotificationList
import com.talrira.pdm.notification_utilities.notification.MyFirebaseMessagingService
import net.StandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Push messages, the notification list and the details screen. */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val pdm get() = context.getSharedPreferences("PDM", Context.MODE_PRIVATE)

    /**
     * Opens the adapter for one read and closes it even if the read throws, so every call sees the
     * table as it is now.
     */
    private fun rows(): List<NotificationDBHelper> = NotificationDatabaseAdapter(context).run {
        open()
        try { allNotification } finally { close() }
    }

    private fun message(title: String, link: String) = RemoteMessage(Bundle().apply {
        putString("title", title); putString("message", "$title text"); putString("button_string", "Open"); putString("link", link)
    })

    private fun action(title: String): Intent {
        // single() fails when no posted notification, or more than one, carries the title, so
        // titles must be distinct within a test.
        val posted = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
            .single { it.extras.getString(Notification.EXTRA_TITLE) == title }
        // savedIntent is the Intent wrapped in the action's PendingIntent, read without sending
        // it.
        return shadowOf(posted.actions[0].actionIntent).savedIntent
    }

    @Test
    fun pushMessagesAreStoredAndTheirActionsOpenTheLinkedScreens() {
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        service.onMessageReceived(message("Beta-blockers", "pdm://th?id=4"))
        service.onMessageReceived(message("Statins", "pdm://th?id=9"))
        service.onMessageReceived(message("Clinic hours", "see the details"))

        // Keyed by title; the later lookups rely on the three titles being distinct.
        val stored = rows().associateBy { it.title }
        assertEquals("Statins text", stored["Statins"]!!.message)
        assertEquals(TherapiticActivity::class.java.name, action("Beta-blockers").component!!.className)
        assertEquals("4", action("Beta-blockers").getStringExtra("therapitic_id"))
        assertEquals("9", action("Statins").getStringExtra("therapitic_id"))

        val toDetails = action("Clinic hours")
        assertEquals(NotificationDetails::class.java.name, toDetails.component!!.className)
        // The details intent carries the stored row's serial, which ties the notification to its
        // database row.
        assertEquals(stored["Clinic hours"]!!.serial, toDetails.getStringExtra("serial"))
        val details = Robolectric.buildActivity(NotificationDetails::class.java, toDetails).setup().get()
        assertEquals("Clinic hours text", details.findViewById<android.widget.TextView>(R.id.message_body).text.toString())
        // Opening the details marks that row as read, so readStatus becomes 1.
        assertEquals(1, rows().single { it.title == "Clinic hours" }.readStatus)

        pdm.edit().putString("userid", "7").commit()
        StandIn.url
        // A new token is sent for userid 7; regToServer is awaited as the sign that StandIn
        // accepted it.
        service.onNewToken("fcm-rotated")
        StandIn.await { pdm.getBoolean("regToServer", false) }
    }

    @Test
    fun swipeDeletesOneNotificationAndClearAllDeletesTheRest() {
        pdm.edit().putBoolean("register", true).putString("userid", "7").commit()
        // Building HomeActivity seeds the notification table with four entries dated 2019-04-23.
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        val seeded = rows().associateBy { it.title }
        assertEquals(listOf("Antibiotic Resistance", "Practical Diagnosis & Management (PDM)", "We are social", "Welcome"), seeded.keys.sorted())
        assertEquals("notification/noti_1.png", seeded["Antibiotic Resistance"]!!.image)
        assertTrue(seeded.values.all { it.date == "2019-04-23" })

        val list = Robolectric.buildActivity(NotificationList::class.java).setup().get()
        val recycler = list.findViewById<RecyclerView>(R.id.notification_list)
        val first = recycler.findViewHolderForAdapterPosition(0)!!
        val swiped = list.mAdapter.currentList[0].serial
        // onSwiped is called directly with the holder instead of simulating a drag; the removal
        // lands asynchronously, so the list size is awaited.
        list.onSwiped(first)
        StandIn.await { list.mAdapter.currentList.size == 3 }
        assertEquals(3, rows().size)
        assertEquals(0, rows().count { it.serial == swiped })

        // After the swipe, tapping the new first row sends that row's title to
        // NotificationDetails.
        recycler.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val opened = shadowOf(list).nextStartedActivity
        assertEquals(NotificationDetails::class.java.name, opened.component!!.className)
        assertEquals(list.mAdapter.currentList[0].title, opened.getStringExtra("title"))

        // A fresh list screen, so clear all acts on the three remaining rows; confirming with yes
        // empties both the table and the adapter before the asserts.
        val again = Robolectric.buildActivity(NotificationList::class.java).setup().get()
        again.findViewById<View>(R.id.clear_all).performClick()
        again.findViewById<View>(R.id.yes).performClick()
        assertEquals(0, rows().size)
        assertEquals(0, again.mAdapter.itemCount)
    }
}
