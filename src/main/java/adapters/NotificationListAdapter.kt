/*
 * Shows stored notifications in a RecyclerView through ListAdapter, so submitted lists are diffed
 * and only changed rows rebind. The title is bold until readStatus is 1, and a tap is passed to
 * clickListener.
 */
package adapters

import android.app.Activity
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.talrira.pdm.R
import com.talrira.pdm.db.NotificationDBHelper

/** The stored notifications; unread ones are bold. */
class NotificationListAdapter(private val activity: Activity) :
    ListAdapter<NotificationDBHelper, NotificationListAdapter.ViewHolder>(DIFF) {

    /**
     * Null until the screen sets it, and taps are ignored while it is null.
     */
    var clickListener: ((NotificationDBHelper) -> Unit)? = null

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.notification_title)
        val message: TextView = view.findViewById(R.id.notification_message)
        val date: TextView = view.findViewById(R.id.row_date)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(activity).inflate(R.layout.row_notification, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.title.text = item.title
        holder.message.text = item.message
        holder.date.text = item.date
        // Only readStatus 1 counts as read; any other value, 0 included, shows bold.
        holder.title.setTypeface(null, if (item.readStatus == 1) Typeface.NORMAL else Typeface.BOLD)
        holder.itemView.setOnClickListener { clickListener?.invoke(item) }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<NotificationDBHelper>() {
            // Rows are matched by serial, so a notification with the same serial is updated in
            // place rather than removed and re-added.
            override fun areItemsTheSame(a: NotificationDBHelper, b: NotificationDBHelper) = a.serial == b.serial
            // A row rebinds when its read status, title or message changes.
            override fun areContentsTheSame(a: NotificationDBHelper, b: NotificationDBHelper) =
                a.serial == b.serial && a.readStatus == b.readStatus && a.title == b.title && a.message == b.message
        }
    }
}
