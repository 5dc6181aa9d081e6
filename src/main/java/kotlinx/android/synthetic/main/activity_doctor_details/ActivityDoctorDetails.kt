/*
 * Adds five Activity properties for the doctor details text views. Every read calls findViewById
 * anew, so setting several fields repeats a lookup for each.
 */
package kotlinx.android.synthetic.main.activity_doctor_details

import android.app.Activity
import android.widget.TextView
import com.talrira.pdm.R

val Activity.tv_doc_name: TextView get() = findViewById(R.id.tv_doc_name)
val Activity.tv_qualification: TextView get() = findViewById(R.id.tv_qualification)
val Activity.tv_designation: TextView get() = findViewById(R.id.tv_designation)
val Activity.tv_specialty: TextView get() = findViewById(R.id.tv_specialty)
val Activity.tv_medical: TextView get() = findViewById(R.id.tv_medical)
