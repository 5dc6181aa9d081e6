/*
 * Adds properties for the TIMI STEMI screen's weight unit spinner and calculate button, each found
 * by id on every read.
 */
package kotlinx.android.synthetic.main.activity_timirisk_stemi

import android.app.Activity
import android.widget.Button
import android.widget.Spinner
import com.talrira.pdm.R

val Activity.sp_weight_unit_stemi: Spinner get() = findViewById(R.id.sp_weight_unit_stemi)
val Activity.btnCal_stemi: Button get() = findViewById(R.id.btnCal_stemi)
