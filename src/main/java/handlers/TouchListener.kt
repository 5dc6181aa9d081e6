/*
 * Toggles the disease screen's favourite state. On finger lift it writes the change to the
 * database through DataAdapter, then flips isFavourite on SystemDetailsActivity and recolours the
 * bookmark view to match.
 */
package handlers

import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import androidx.core.content.ContextCompat
import com.talrira.pdm.R
import com.talrira.pdm.activity.SystemDetailsActivity
import com.talrira.pdm.db.DataAdapter

/** Bookmark star of the disease screen (index 2): a tap adds or removes the disease from the favourites. */
class TouchListener(private val activity: SystemDetailsActivity, private val index: Int) : OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // Other events still return true, so the view keeps receiving the gesture up to ACTION_UP.
        if (event.action != MotionEvent.ACTION_UP) return true
        val diseaseId = activity.diseaseId
        val db = activity.dataAdapter ?: DataAdapter(activity)
        db.open()
        // finally closes the adapter even if the write throws; in that case the flag and colour
        // below stay unchanged.
        try {
            if (activity.isFavourite) db.DeleteFavourite(diseaseId) else db.Update_T_FAVOURITE_DRUGS(diseaseId)
        } finally {
            db.close()
        }
        activity.isFavourite = !activity.isFavourite
        val color = if (activity.isFavourite) R.color.yellow else R.color.bookmark_off
        activity.bookmarkView?.setTextColor(ContextCompat.getColor(activity, color))
        return true
    }
}
