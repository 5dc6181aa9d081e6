package common

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View

/**
 * Opens a sponsor banner's link: 0 the home pager, 1 the brand screen, 3 the disease screen's
 * full-screen ad. Every caller opens the link the same way.
 */
class BannerClickListener(private val url: String?, private val activity: Activity, private val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        if (url.isNullOrBlank()) return
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            Log.e("Banner", "No app opens $url (caller $action)")
        }
    }
}
