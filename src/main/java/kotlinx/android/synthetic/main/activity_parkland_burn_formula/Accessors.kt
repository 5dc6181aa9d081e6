/*
 * Adds properties for the Parkland screen's weight unit spinner and calculate button, each found
 * by id on every read.
 */
package kotlinx.android.synthetic.main.activity_parkland_burn_formula

import android.app.Activity
import android.widget.Button
import android.widget.Spinner
import com.talrira.pdm.R

val Activity.sp_weight_unit: Spinner get() = findViewById(R.id.sp_weight_unit)
val Activity.btnCal_pbf: Button get() = findViewById(R.id.btnCal_pbf)
