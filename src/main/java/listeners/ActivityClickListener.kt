/*
 * Serves clicks on many screens: index picks the action, and owner is cast to the type that action
 * needs, so a mismatch throws ClassCastException. Index 7 is the only path with network work.
 * There updateProfile validates the edit-profile form, sends it through WebService, and on success
 * writes the entered values into the "PDM" shared preferences before leaving the screen. The other
 * indices end a Spotlight tour, toggle a bottom sheet or open the profile editor. Indices 20 to 28
 * leave through goBack, and every remaining index through goHome.
 */
package listeners

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Patterns
import android.view.KeyEvent
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import calculators.goBack
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.talrira.pdm.R
import com.talrira.pdm.activity.EditMyProfile
import com.talrira.pdm.activity.MyProffile
import com.talrira.pdm.retrofit.apis.WebService
import com.talrira.pdm.retrofit.models.body.UpdateProfileBodyModel
import com.takusemba.spotlight.Spotlight
import prefs.PrefManager

/**
 * Click handler shared by many screens; [index] names the call site. Most are the home icon; the
 * calculator category lists close themselves instead.
 */
class ActivityClickListener(private val owner: Any, private val index: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (index) {
            4 -> (owner as Spotlight).finish()
            7 -> updateProfile(owner as EditMyProfile)
            10 -> {
                val behavior = owner as BottomSheetBehavior<*>
                // Any state other than expanded, such as collapsed or hidden, goes to expanded.
                behavior.state = if (behavior.state == BottomSheetBehavior.STATE_EXPANDED)
                    BottomSheetBehavior.STATE_COLLAPSED else BottomSheetBehavior.STATE_EXPANDED
            }
            13 -> {
                val activity = owner as MyProffile
                val intent = Intent(activity, EditMyProfile::class.java)
                // The editor receives MyProffile.sourcePath as "p_path" and "home" as "root";
                // MyProffile finishes right after starting it, so it is not left beneath the
                // editor.
                intent.putExtra("p_path", MyProffile.sourcePath)
                intent.putExtra("root", "home")
                activity.startActivity(intent)
                activity.finish()
            }
            in 20..28 -> (owner as Activity).goBack()
            else -> goHome(owner as Activity)
        }
    }

    private fun updateProfile(activity: EditMyProfile) {
        // The checks run in order and stop at the first failure, showing the error on that field
        // or as a toast; nothing is sent until all of them pass.
        if (!activity.validateName()) return
        val phone = activity.etPhone.text.toString().trim()
        // The length is counted on the trimmed text: 4 to 20 characters pass, so "123" fails and
        // "01234" passes.
        if (phone.length < 4 || phone.length > 20) {
            activity.etPhone.error = "Enter your valid phone number"
            return
        }
        val email = activity.et_email.text.toString().trim()
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            activity.et_email.error = "Enter a valid email address"
            return
        }
        val occupation = activity.occupation ?: ""
        // A null occupation and the placeholder "Select Occupation" both count as no choice.
        if (occupation == "" || occupation == "Select Occupation") {
            Toast.makeText(activity, "Please select your occupation", Toast.LENGTH_SHORT).show()
            return
        }
        val pref = activity.getSharedPreferences("PDM", Context.MODE_PRIVATE)
        // Specialty is kept only for "Doctor"; any other occupation sends and stores an empty
        // specialty.
        val specialty = if (occupation == "Doctor") activity.speciality ?: "" else ""
        // linkedMapOf keeps insertion order; the same map supplies the request fields and, after
        // success, the keys written to the preferences.
        val values = linkedMapOf(
            "realname" to activity.etName.text.toString().trim(),
            "email" to email,
            "phone" to phone,
            "occupation" to occupation,
            "specialty" to specialty,
            "organization" to activity.etOrganization.text.toString().trim(),
            "qualification" to activity.etQualification.text.toString().trim(),
            "designation" to activity.etDesignation.text.toString().trim(),
            "bmdc" to activity.etBmdc.text.toString().trim(),
            "address" to activity.etAddress!!.text.toString().trim(),
            "serial_phone" to activity.etApplicationNo!!.text.toString().trim(),
            "medical_college" to activity.etMedicalCollege.text.toString().trim(),
            "student_id" to activity.etStudentId.text.toString().trim(),
            "session" to activity.etSession.text.toString().trim(),
            "pro_bmdc" to activity.etProBMDC.text.toString().trim()
        )
        val body = UpdateProfileBodyModel()
        // The user id comes from the saved "userid" preference and is empty when that is missing.
        body.setUserid(pref.getString("userid", ""))
        body.setName(values["realname"])
        body.setEmail(email)
        body.setPhone(phone)
        body.setSpecialty(specialty)
        body.setQualification(values["qualification"])
        body.setDesignation(values["designation"])
        body.setBmdc(values["bmdc"])
        body.setProvisional_bmdc(values["pro_bmdc"])
        body.setChamberaddress(values["address"])
        body.setAppointmentno(values["serial_phone"])
        body.setMedical_college(values["medical_college"])
        body.setStudent_id(values["student_id"])
        body.setSession(values["session"])

        val progress = activity.findViewById<ProgressBar>(R.id.progress)
        // The progress bar shows and Done stays disabled while the request runs; the callback
        // undoes both on every outcome, so a second tap cannot send a duplicate meanwhile.
        progress.visibility = View.VISIBLE
        activity.btnDone.isEnabled = false
        WebService.callUpdateProfileAPI(body) { response, message ->
            progress.visibility = View.GONE
            activity.btnDone.isEnabled = true
            // Success needs the response's success field to equal the string "true"; a null
            // response takes the failure branch.
            if (response?.success == "true") {
                val editor = pref.edit()
                values.forEach { (key, value) -> editor.putString(key, value) }
                // apply saves the edits without waiting for the write to finish.
                editor.apply()
                PrefManager(activity).copyProfileToMims()
                Toast.makeText(activity, "Profile updated", Toast.LENGTH_SHORT).show()
                // A synthetic back key press runs the activity's own onKeyDown back handling
                // rather than finishing it directly.
                activity.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
            } else {
                // The message falls back from the response's text to the callback's message, then
                // to a fixed text.
                Toast.makeText(activity, response?.message ?: message ?: "Profile update failed", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
