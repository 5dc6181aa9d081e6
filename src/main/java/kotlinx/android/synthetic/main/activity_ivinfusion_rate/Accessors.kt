/*
 * Adds properties for the IV infusion screen's formula group, weight unit spinner and calculate
 * button. Each read performs a fresh findViewById.
 */
package kotlinx.android.synthetic.main.activity_ivinfusion_rate

import android.app.Activity
import android.widget.Button
import android.widget.RadioGroup
import android.widget.Spinner
import com.talrira.pdm.R

val Activity.rg_formula_ifr: RadioGroup get() = findViewById(R.id.rg_formula_ifr)
val Activity.sp_weight_unit_ifr: Spinner get() = findViewById(R.id.sp_weight_unit_ifr)
val Activity.btnCal_ifr: Button get() = findViewById(R.id.btnCal_ifr)
