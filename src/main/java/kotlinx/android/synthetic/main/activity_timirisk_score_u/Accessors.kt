/*
 * Finds the TIMI UA screen's calculate button by id on each read.
 */
package kotlinx.android.synthetic.main.activity_timirisk_score_u

import android.app.Activity
import android.widget.Button
import com.talrira.pdm.R

val Activity.btnCal_tua: Button get() = findViewById(R.id.btnCal_tua)
