/*
 * Checks the notification store, which already holds one unread row with serial "1" before
 * anything is inserted, so counts start at one. A single adapter is opened for the whole sequence
 * and closed in finally.
 */
package data

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.talrira.pdm.db.DataAdapter
import com.talrira.pdm.db.NotificationDatabaseAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Bookmarks in Fa_Drug (DataAdapter) and notifications in the asset database. */
@RunWith(RobolectricTestRunner::class)
class LocalStoresTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun notificationInsertedReadMarkedAndDeleted() {
        val notifications = NotificationDatabaseAdapter(context)
        notifications.open()
        try {
            assertEquals(1, notifications.unreadMessageCount)
            notifications.insertNotification("900", "Body", 0, 0, "notification/noti_1.png", "2025-02-01", 0, "OK", "", "Title")
            // Index 0 is the row just inserted, so the newest notification comes ahead of the
            // bundled one.
            val first = notifications.allNotification[0]
            assertEquals("900", first.serial)
            assertEquals("Title", first.title)
            assertEquals(2, notifications.allNotification.size)
            assertEquals(2, notifications.unreadMessageCount)

            assertEquals(1L, notifications.updateReadStatus("900", 1))
            assertEquals(1, notifications.allNotification[0].readStatus)
            assertEquals(1, notifications.unreadMessageCount)

            // Inserting serial "900" a second time stores "901", so a duplicate serial is not kept
            // as given.
            notifications.insertNotification("900", "Again", 0, 0, "", "2025-02-02", 0, "", "", "Second")
            assertEquals("901", notifications.allNotification[0].serial)

            notifications.deleteNotificationByID("900")
            assertEquals(listOf("901", "1"), notifications.allNotification.map { it.serial })
            // updateShowStatus returns the number of rows it changed, here both remaining rows,
            // and afterwards none count as unread.
            assertEquals(2L, notifications.updateShowStatus())
            assertEquals(0, notifications.unreadMessageCount)
        } finally {
            notifications.close()
        }
    }
}
