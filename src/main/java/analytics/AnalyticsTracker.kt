package analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.talrira.pdm.google_analytics.PDM
import prefs.PrefManager

/**
 * Screen-view and content logging through Firebase Analytics. Screens call the companion
 * [Tracker] directly, through [instance]/[tracker], or from Java through [INSTANCE]; all the
 * one-string methods log the same screen_view event.
 */
class AnalyticsTracker {
    companion object Tracker {
        @JvmField
        val INSTANCE: Tracker = this

        val instance: Tracker
            get() = this

        val tracker: Tracker
            get() = this

        val firebaseAnalytics: FirebaseAnalytics
            get() = FirebaseAnalytics.getInstance(PDM.appContext)

        /** The signed-in user's profile, for user properties and event parameters. */
        val prefManager: PrefManager
            get() = PrefManager(PDM.appContext)

        fun trackScreen(screenName: String) {
            val params = Bundle()
            params.putString("screen_name", screenName)
            params.putString("screen_class", screenName)
            firebaseAnalytics.logEvent("screen_view", params)
        }

        fun logScreen(screenName: String) = trackScreen(screenName)

        fun logScreenView(screenName: String) = trackScreen(screenName)

        fun track(screenName: String) = trackScreen(screenName)

        fun fragmentTips(screenName: String) = trackScreen(screenName)

        fun pageEntry(screenName: String) = trackScreen(screenName)

        fun pushEventScreenName(screenName: String) = trackScreen(screenName)

        /** Logs that [title] of [category] was opened by the user described in [userJson]. */
        fun logEvent(category: String, userJson: String, title: String) {
            val params = Bundle()
            params.putString("category", category)
            params.putString("user", userJson)
            params.putString("title", title)
            firebaseAnalytics.logEvent("content_view", params)
        }

        fun trackContent(name: String, userJson: String, categoryTitle: String) =
            logEvent(name, userJson, categoryTitle)
    }
}
