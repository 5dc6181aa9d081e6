/*
 * Validates and stores the doctor's profile from the prescription screen's dialog, keeping both
 * preference stores and the screen's static fields in step.
 */
package listeners

import android.content.Context
import android.view.View
import android.widget.EditText
import com.talrira.pdm.activity.PrescriptionActivity
import prefs.PrefManager

/** Saves the qualification, designation and BMDC number asked for by the prescription screen. */
class ProfileDoneListener(
    private val bmdcEdit: EditText,
    private val qualificationEdit: EditText,
    private val designationEdit: EditText,
    private val screen: PrescriptionActivity
) : View.OnClickListener {

    /**
     * Only the qualification is required: an empty or blank value shows a field error and leaves
     * the dialog open, while designation and BMDC may be saved empty.
     */
    override fun onClick(v: View?) {
        val qualification = qualificationEdit.text.toString().trim()
        if (qualification.isEmpty()) {
            qualificationEdit.error = "Please enter your qualification"
            return
        }
        val designation = designationEdit.text.toString().trim()
        val bmdc = bmdcEdit.text.toString().trim()
        // The same three values are written both to the "MIMS" preferences file and to
        // PrefManager's editor, so readers of either store see them; apply commits asynchronously.
        for (editor in arrayOf(screen.getSharedPreferences("MIMS", Context.MODE_PRIVATE).edit(), PrefManager(screen).editor)) {
            editor.putString("qualification", qualification).putString("designation", designation)
                .putString("bmdc", bmdc).apply()
        }
        // The static fields make the new values visible to the running screen without re-reading
        // preferences.
        PrescriptionActivity.qualification = qualification
        PrescriptionActivity.designation = designation
        PrescriptionActivity.bmdc = bmdc
        screen.profileDialog.dismiss()
    }
}
