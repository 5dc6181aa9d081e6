package listeners

import android.content.Intent
import com.talrira.pdm.db.NotificationDBHelper
import com.talrira.pdm.notification_utilities.NotificationDetails
import com.talrira.pdm.notification_utilities.NotificationList

/**
 * Opens a tapped notification with the extras NotificationDetails reads. The list closes, as
 * the details screen's Back opens it again.
 */
class NotificationClickListener(private val activity: NotificationList) : (NotificationDBHelper) -> Unit {
    override fun invoke(item: NotificationDBHelper) {
        val intent = Intent(activity, NotificationDetails::class.java)
        intent.putExtra("id", item.id ?: 0)
        intent.putExtra("serial", item.serial)
        intent.putExtra("title", item.title ?: "")
        intent.putExtra("message", item.message)
        intent.putExtra("image", item.image)
        intent.putExtra("button_string", item.buttonString)
        intent.putExtra("link", item.link)
        intent.putExtra("date", item.date)
        activity.startActivity(intent)
        activity.finish()
    }
}
