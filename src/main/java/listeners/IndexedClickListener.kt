package listeners

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.PopupWindow
import com.talrira.pdm.activity.InvestigationDetailsActivity
import com.talrira.pdm.activity.InvestigationHospital

/**
 * Clicks of the investigation details screen (list/search version): 0 home, 1 the hospitals where
 * the investigation is available, 2 the same from the first-run popup, 3 the popup's close.
 */
class IndexedClickListener(private val activity: InvestigationDetailsActivity, private val index: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        investigationClick(activity, index, activity.popupWindow, activity.intent.getStringExtra("c_id"), "inv")
    }
}

/** Shared by both versions of the details screen; [root1] tells InvestigationHospital where Back leads. */
internal fun investigationClick(activity: Activity, index: Int, popup: PopupWindow?, investigationId: String?, root1: String) {
    if (index == 0) {
        goHome(activity)
        return
    }
    if (index >= 2) {
        popup?.dismiss()
        activity.getSharedPreferences("PDM", 0).edit().putBoolean("f_time", false).apply()
    }
    if (index <= 2) {
        val intent = Intent(activity, InvestigationHospital::class.java).putExtras(activity.intent)
        intent.putExtra("c_id", investigationId)
        intent.putExtra("root1", root1)
        activity.startActivity(intent)
    }
}
