package dates

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/** Parses the server's dates, "yyyy-MM-dd HH:mm:ss" or plain "yyyy-MM-dd" (local time). */
object DateParser {
    private val patterns = arrayOf("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")

    /** Epoch ms of [date], or null when it is in neither form. */
    fun toMillis(date: String): Long? {
        for (pattern in patterns) {
            try {
                val format = SimpleDateFormat(pattern, Locale.US)
                format.isLenient = false
                return format.parse(date)!!.time
            } catch (e: ParseException) {
            }
        }
        return null
    }
}
