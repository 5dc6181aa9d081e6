/*
 * Wraps a NotificationCompat.Builder, and most setters pass their value straight to it. The small
 * icon, the time and the vibration pattern are read from the public notification holder only when
 * build runs. The inbox style is also converted from the stored NotificationStyle only at that
 * point. Changes made to those after build take effect only with another build call. formatLine
 * trims a line to 5120 characters.
 */
package notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.app.NotificationCompat

/**
 * Builds a notification on NotificationCompat.Builder. [notification] carries the small icon,
 * `when` and vibration pattern set on it directly; they are applied in [build].
 */
class NotificationBuilder(context: Context, channelId: String) {
    private val builder = NotificationCompat.Builder(context, channelId)
    private var style: NotificationStyle? = null

    /**
     * This plain Notification only holds icon, when and vibrate for build. It is not the object
     * build returns.
     */
    val notification = Notification()

    /**
     * The setter passes each assignment to the builder, so the field and the builder stay in step.
     */
    var contentIntent: PendingIntent? = null
        set(value) {
            field = value
            builder.setContentIntent(value)
        }

    var priority: Int = NotificationCompat.PRIORITY_DEFAULT
        set(value) {
            field = value
            builder.setPriority(value)
        }

    fun setTicker(ticker: CharSequence) = builder.setTicker(ticker)

    fun setAutoCancel(autoCancel: Boolean) = builder.setAutoCancel(autoCancel)

    fun setTitle(title: CharSequence) = builder.setContentTitle(title)

    fun setText(text: CharSequence) = builder.setContentText(text)

    fun setSound(sound: Uri) = builder.setSound(sound)

    fun setLargeIcon(icon: Bitmap?) = builder.setLargeIcon(icon)

    fun addAction(icon: Int, title: CharSequence, intent: PendingIntent?) = builder.addAction(icon, title, intent)

    /**
     * Only the reference is kept. Lines added to the style afterwards still appear, because
     * conversion waits for build.
     */
    fun setStyle(style: NotificationStyle) {
        this.style = style
    }

    fun build(): Notification {
        builder.setSmallIcon(notification.icon)
        builder.setWhen(notification.`when`)
        builder.setVibrate(notification.vibrate)
        // When no style was set, no style is applied to the builder.
        style?.let { builder.setStyle(it.toInboxStyle()) }
        return builder.build()
    }

    companion object {
        /**
         * 5 × 1024 = 5120 characters. A longer line keeps only its first 5120.
         */
        private const val MAX_LENGTH = 5 * 1024

        /** Cuts a line to the length a notification keeps. */
        fun formatLine(line: CharSequence): CharSequence =
            if (line.length > MAX_LENGTH) line.subSequence(0, MAX_LENGTH) else line
    }
}

/** The expanded (inbox) style: one row per entry of [lines]. */
class NotificationStyle {
    val lines = ArrayList<CharSequence>()

    /**
     * Adds the lines in list order, one inbox row each.
     */
    internal fun toInboxStyle(): NotificationCompat.InboxStyle {
        val inbox = NotificationCompat.InboxStyle()
        lines.forEach { inbox.addLine(it) }
        return inbox
    }
}
