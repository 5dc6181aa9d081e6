package data

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.talrira.pdm.db.DataAdapter
import com.talrira.pdm.db.DatabaseAdapter
import com.talrira.pdm.db.NotificationDatabaseAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Bookmarks in Fa_Drug (DataAdapter) and notifications in the asset database. */
@RunWith(RobolectricTestRunner::class)
class LocalStoresTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun bookmarkAddedShownAndRemoved() {
        val data = DataAdapter(context)
        data.open()
        try {
            data.Update_T_FAVOURITE_DRUGS("4")
            assertTrue(data.isFavourite("4"))
            assertEquals(listOf("4"), data.fevouriteDrugs.map { it.id })
            assertTrue(data.DeleteFavourite("4"))
            assertFalse(data.isFavourite("4"))
            assertTrue(data.fevouriteDrugs.isEmpty())
        } finally {
            data.close()
        }
        val content = DatabaseAdapter(context)
        content.open()
        try {
            assertEquals("Bronchial Asthma", content.DrugsByBrand("4").name)
        } finally {
            content.close()
        }
    }

    @Test
    fun randomBookmarksAreCountedSummedAndTrimmedOldestFirst() {
        val data = DataAdapter(context)
        data.open()
        try {
            assertEquals(listOf(0, 0), data.maxValue.toList())
            data.insertRandomBookmark(5)
            val (count, sum) = data.maxValue.toList()
            assertEquals(5, count)
            assertTrue(sum in 0..25)
            assertEquals(5, data.bookmarkSize())
            assertEquals(4, data.removeFirstRandom(4))
            assertEquals(1, data.bookmarkSize())
            data.data.rawQuery("SELECT id FROM random_bookmark", null).use { it.moveToFirst(); assertEquals(5, it.getInt(0)) }
        } finally {
            data.close()
        }
    }

    @Test
    fun notificationInsertedReadMarkedAndDeleted() {
        val notifications = NotificationDatabaseAdapter(context)
        notifications.open()
        try {
            assertEquals(1, notifications.unreadMessageCount)
            notifications.insertNotification("900", "Body", 0, 0, "notification/noti_1.png", "2025-02-01", 0, "OK", "", "Title")
            val first = notifications.allNotification[0]
            assertEquals("900", first.serial)
            assertEquals("Title", first.title)
            assertEquals(2, notifications.allNotification.size)
            assertEquals(2, notifications.unreadMessageCount)

            assertEquals(1L, notifications.updateReadStatus("900", 1))
            assertEquals(1, notifications.allNotification[0].readStatus)
            assertEquals(1, notifications.unreadMessageCount)

            notifications.insertNotification("900", "Again", 0, 0, "", "2025-02-02", 0, "", "", "Second")
            assertEquals("901", notifications.allNotification[0].serial)

            notifications.deleteNotificationByID("900")
            assertEquals(listOf("901", "1"), notifications.allNotification.map { it.serial })
            assertEquals(2L, notifications.updateShowStatus())
            assertEquals(0, notifications.unreadMessageCount)
        } finally {
            notifications.close()
        }
    }
}
