/*
 * Adds properties for the sodium correction screen's weight unit spinner and calculate button,
 * each looked up by id on every read.
 */
package kotlinx.android.synthetic.main.activity_sodium_correction_rate

import android.app.Activity
import android.widget.Button
import android.widget.Spinner
import com.talrira.pdm.R

val Activity.sp_weight_unit_scr: Spinner get() = findViewById(R.id.sp_weight_unit_scr)
val Activity.btnCal_scr: Button get() = findViewById(R.id.btnCal_scr)
