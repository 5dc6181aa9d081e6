package listeners

import android.view.View
import com.talrira.pdm.R
import com.talrira.pdm.activity.DrugDetailsForGenericShow

/** Steps of the monograph's value-added slider run on the main thread. */
class PostRunnable(private val screen: DrugDetailsForGenericShow, private val index: Int) : Runnable {

    override fun run() {
        when (index) {
            // the collapse animation has played: the full view goes
            0 -> screen.findViewById<View>(R.id.clFull).visibility = View.GONE
            // no content to show: the slider goes and the show card takes its place
            2 -> {
                screen.findViewById<View>(R.id.clHalf).visibility = View.GONE
                screen.findViewById<View>(R.id.clFull).visibility = View.GONE
                screen.findViewById<View>(R.id.cv_showCard).visibility = View.VISIBLE
            }
        }
    }
}
