package utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtils {
    /** Now as "MMddHHmmss"; HomeActivity also stores it as a notification serial. */
    fun currentDateTime(): String = SimpleDateFormat("MMddHHmmss", Locale.US).format(Date())

    fun currentTime(): String = currentDateTime()
}
