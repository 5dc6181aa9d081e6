/*
 * Handles the prescription details buttons. The screens it opens get the patient extras this
 * screen was launched with, so they refer to the same prescription.
 */
package listeners

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.talrira.pdm.R
import com.talrira.pdm.activity.EditMyProfile
import com.talrira.pdm.activity.PrescriptionActivity
import com.talrira.pdm.activity.PrescriptionDetails

/**
 * Prescription details: 0 goes home, 1 edits the prescription, 2 edits the doctor's profile (which
 * returns here), 3 shares the prescription as text.
 */
class DetailsClickListener(private val screen: PrescriptionDetails, private val index: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (index) {
            0 -> goHome(screen)
            1 -> {
                // Replaces this screen with the prescription editor. Profile editing below starts
                // without finishing, so this screen stays beneath the profile screen.
                screen.startActivity(withPatient(Intent(screen, PrescriptionActivity::class.java)))
                screen.finish()
            }
            2 -> {
                val intent = withPatient(Intent(screen, EditMyProfile::class.java))
                intent.putExtra("p_path", "1")
                screen.startActivity(intent)
            }
            3 -> {
                // The shared text is the doctor block, the patient block and detailsText, with a
                // blank line between each.
                val text = screen.findViewById<TextView>(R.id.txDoctor).text.toString() + "\n\n" +
                        screen.findViewById<TextView>(R.id.txPatient).text + "\n\n" + screen.detailsText
                val send = Intent(Intent.ACTION_SEND)
                send.type = "text/plain"
                send.putExtra(Intent.EXTRA_SUBJECT, "Prescription")
                send.putExtra(Intent.EXTRA_TEXT, text)
                screen.startActivity(Intent.createChooser(send, "Share prescription"))
            }
        }
    }

    private fun withPatient(intent: Intent): Intent {
        // Copies the five patient extras as strings. An extra missing from the launch intent is
        // put as null.
        for (key in arrayOf("id", "patient_name", "patient_age", "patient_sex", "patient_date")) {
            intent.putExtra(key, screen.intent.getStringExtra(key))
        }
        return intent
    }
}
