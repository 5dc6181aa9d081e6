/*
 * Toggles the brand monograph's favourite star when a touch ends on it, updating both the
 * favourites table and the star image.
 */
package listeners

import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import com.talrira.pdm.R
import com.talrira.pdm.activity.DrugDetails
import com.talrira.pdm.db.DataAdapter

/** Touch dispatcher; [index] names the call site. 1: the brand monograph's favourite star. */
class TouchListener(private val activity: DrugDetails, private val index: Int) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Every event returns true, so the view consumes all touches, but only ACTION_UP at index
        // 1 toggles the favourite.
        if (index != 1 || event.action != MotionEvent.ACTION_UP) return true
        // Without a brand_id extra the touch is consumed and nothing changes.
        val brandId = activity.intent.getStringExtra("brand_id") ?: return true
        val dataAdapter = DataAdapter(activity)
        dataAdapter.open()
        try {
            // Reads the current state first, so each completed tap flips it: a favourite is
            // removed, and anything else is added.
            if (dataAdapter.isFavourite(brandId)) {
                dataAdapter.DeleteFavourite(brandId)
                (v as ImageView).setImageResource(R.drawable.star_off)
            } else {
                dataAdapter.Update_T_FAVOURITE_DRUGS(brandId)
                (v as ImageView).setImageResource(R.drawable.star_on)
            }
        } finally {
            // Closing in finally releases the database even if a query or the ImageView cast
            // throws.
            dataAdapter.close()
        }
        return true
    }
}
