package analytics

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.view.inputmethod.InputMethodManager
import com.talrira.pdm.R
import com.talrira.pdm.google_analytics.PDM
import mailing.EmailSender

/**
 * Hooks the search screens call as they are left (all hide the soft keyboard the search field
 * opened), the network check, and the "wrong doctor information" report.
 */
object ActivityNavigator {

    fun onScreenExit(activity: Activity) = hideKeyboard(activity)

    fun onExit(activity: Activity) = hideKeyboard(activity)

    fun prepareToLeave(activity: Activity) = hideKeyboard(activity)

    fun saveState(activity: Activity) = hideKeyboard(activity)

    private fun hideKeyboard(activity: Activity) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
    }

    fun isConnected(): Boolean {
        val cm = PDM.appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = cm.activeNetworkInfo
        return network != null && network.isConnected
    }

    /** Opens an e-mail to the complaints address about the doctor's listing. */
    fun doctorInfoReport(activity: Activity, doctorName: String?) {
        EmailSender.send(
            activity,
            activity.getString(R.string.complain_email),
            "Doctor information report",
            "Doctor: ${doctorName ?: ""}\nWhat is wrong: "
        )
    }
}
