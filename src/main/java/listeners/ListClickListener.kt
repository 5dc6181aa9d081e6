/*
 * Handles the prescription list's buttons. Index 0 calls goHome, and index 1 opens a new
 * prescription screen and finishes the list so Back does not return to it. Any other index does
 * nothing.
 */
package listeners

import android.content.Intent
import android.view.View
import com.talrira.pdm.activity.PrescriptionActivity
import com.talrira.pdm.activity.PrescriptionList

/** Prescription list: 0 goes home, 1 starts a new prescription. */
class ListClickListener(private val screen: PrescriptionList, private val index: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (index) {
            0 -> goHome(screen)
            1 -> {
                screen.startActivity(Intent(screen, PrescriptionActivity::class.java))
                screen.finish()
            }
        }
    }
}
