package listeners

import android.app.AlertDialog
import android.view.View
import com.talrira.pdm.activity.SystemDetailsActivity

/** Disease screen clicks: 0 home, 1 the list of the article's sections, a pick scrolling to it. */
class BackClickListener(private val activity: SystemDetailsActivity, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (index == 0) {
            goHome(activity)
            return
        }
        val sections = (activity.details ?: ArrayList()).map { it.id ?: "" }.toTypedArray()
        AlertDialog.Builder(activity)
            .setTitle("Sections")
            .setItems(sections) { _, which -> activity.listView?.setSelection(which) }
            .show()
    }
}
