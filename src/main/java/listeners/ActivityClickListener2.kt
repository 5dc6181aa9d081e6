package listeners

import android.view.View
import com.talrira.pdm.activity.InvestigationDetailsActivity1

/** Clicks of the deep-link investigation details screen; the same four as IndexedClickListener. */
class ActivityClickListener2(private val activity: InvestigationDetailsActivity1, private val index: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        investigationClick(activity, index, activity.popupWindow, activity.selectedId, "inv1")
    }
}
