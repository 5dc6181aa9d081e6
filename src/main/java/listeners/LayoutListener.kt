package listeners

import android.util.Log
import android.view.ViewTreeObserver
import com.talrira.pdm.activity.SystemDetailsActivity

/** Logs the small show card's size once it is first laid out, then stops listening. */
class LayoutListener(private val activity: SystemDetailsActivity) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val card = activity.smallShowCard
        Log.d("showcard", "height -> " + card.height + " width -> " + card.width)
        card.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
