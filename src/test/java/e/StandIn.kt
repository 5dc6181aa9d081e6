package e

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** The stand-in server of the network tests, and a wait that keeps the main looper running. */
object StandIn {
    val url: String get() = net.StandIn.url

    /** Runs the main looper until [done] holds, letting network threads work in between. */
    fun await(timeoutMs: Long = 15000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }
}
