/*
 * Computes a pediatric maintenance fluid volume from a typed weight and shows it as a daily
 * figure. onCreate fills the formula and weight-unit spinners, attaches their listeners and the
 * click handlers, and watches the weight field. Each edit that parses as a number calls the
 * companion's updateDoseVolume with the activity's current formulaIndex and weightUnit.
 * updateDoseVolume converts the weight to kilograms, applies the chosen banded formula and caps
 * the result. It stores the result in doseVolume and writes it and the formula label into the
 * views, so it can only run after setContentView.
 */
package com.talrira.pdm.activity.calculators.pediatric_nenotal

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.talrira.pdm.R
import handlers.FormulaSelectionListener
import handlers.MaintenanceClickHandler
import handlers.MaintenanceWeightUnitListener
import prefs.PrefManager
import analytics.AnalyticsTracker
import java.util.Locale

class MaintenanceFluidsCalculationActivity : AppCompatActivity() {
    /**
     * Maps a view id to its view, so each getOrPut looks the view up once and reuses it
     * afterwards.
     */
    private val cachedViews = mutableMapOf<Int, View>()
    lateinit var helper: PrefManager
    var formulaIndex: Int = 0 // 0 = daily formula, otherwise 4-2-1 hourly formula
    var weightUnit: String = "" // "kg" or "lbs"
    /**
     * Last result of updateDoseVolume, after the cap: a per-day value under formula 0 and a
     * per-hour rate under the other formula.
     */
    var doseVolume = 0.0

    var savedInput: String = ""

    companion object {
        fun updateDoseVolume(activity: MaintenanceFluidsCalculationActivity, weight: String, formulaIndex: Int, weightUnit: String) {
            // Pounds are divided by 2.205, so 22.05 lbs becomes 10 kg. Any other unit, such as the
            // initial empty string, turns the weight into 0.0 and so gives a result of 0.
            val weightValue = when (weightUnit) {
                "kg" -> weight.toDouble()
                "lbs" -> weight.toDouble() / 2.205
                else -> 0.0
            }
            if (formulaIndex == 0) {
                // Daily volume by weight band
                if (weightValue <= 10) {
                    // Bands include their upper bound: exactly 10 kg stays here, and 8 kg gives
                    // 800.
                    activity.doseVolume = weightValue * 100
                    Log.e("MaintenanceFluidsCalculationActivity", "LESS THEN 10: ${activity.doseVolume}")
                } else if (weightValue > 10 && weightValue <= 20) {
                    // Each kilogram over 10 adds 50 on top of the 1000 for the first 10 kg, so 15
                    // kg gives 5 * 50 + 1000 = 1250.
                    activity.doseVolume = (weightValue - 10) * 50 + 1000
                    Log.e("MaintenanceFluidsCalculationActivity", "IN 11-20: ${activity.doseVolume}")
                } else {
                    // Each kilogram over 20 adds 20 on top of the 1500 for the first 20 kg, so 25
                    // kg gives 100 + 1500 = 1600.
                    activity.doseVolume = (weightValue - 20) * 20 + 1000 + 500
                    Log.e("MaintenanceFluidsCalculationActivity", "GREATER THEN 20: ${activity.doseVolume}")
                }
                Log.e("MaintenanceFluidsCalculationActivity", "TOTAL DV: ${activity.doseVolume}")
                // The cap is reached at 65 kg, since (65 - 20) * 20 + 1500 = 2400; every heavier
                // weight shows 2400.
                if (activity.doseVolume > 2400) {
                    activity.doseVolume = 2400.0
                }

                val doseVolumeText = activity.findViewById<TextView>(R.id.et_dv_mfc)
                doseVolumeText.text = String.format(Locale.US, "%.2f", activity.doseVolume).toDouble().toString()
                activity.findViewById<TextView>(R.id.formula_tv_mfc).text =
                    activity.getString(R.string.mfc_formula_bwm)
            } else {
                // 4-2-1 hourly rates, shown per day
                var weightValue = weightValue.toString().toDouble()
                if (weightValue <= 10) {
                    // Hourly rate of 4 per kg up to 10 kg, so 10 kg gives 40.
                    activity.doseVolume = weightValue * 4
                    Log.e("MaintenanceFluidsCalculationActivity", "LESS THEN 10: ${activity.doseVolume}")
                } else if (weightValue > 10 && weightValue <= 20) {
                    // 15 kg gives 5 * 2 + 40 = 50 per hour.
                    activity.doseVolume = (weightValue - 10) * 2 + 40
                    Log.e("MaintenanceFluidsCalculationActivity", "IN 11-20: ${activity.doseVolume}")
                } else {
                    // 25 kg gives 5 * 1 + 60 = 65 per hour.
                    activity.doseVolume = (weightValue - 20) * 1 + 40 + 20
                    Log.e("MaintenanceFluidsCalculationActivity", "GREATER THEN 20: ${activity.doseVolume}")
                }
                Log.e("MaintenanceFluidsCalculationActivity", "TOTAL DV: ${activity.doseVolume}")
                // At most 100 per hour, which is the daily cap of 2400.
                if (activity.doseVolume > 100) {
                    // This cap is reached at 60 kg, where (60 - 20) + 60 = 100.
                    activity.doseVolume = 100.0
                }
                val doseVolumeText = activity.findViewById<TextView>(R.id.et_dv_mfc)
                // Rounds the hourly rate to two decimals first and then multiplies by 24, so 50
                // per hour shows as 1200.0. doseVolume itself keeps the hourly value.
                doseVolumeText.text = (String.format(Locale.US, "%.2f", activity.doseVolume).toDouble() * 24.0).toString()
                activity.findViewById<TextView>(R.id.formula_tv_mfc).text =
                    activity.getString(R.string.mfc_formula_421)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_maintenance_fluids_calculation)
        helper = PrefManager(this)
        Typeface.createFromAsset(assets, "fonts/Roboto-Regular.ttf")
        Typeface.createFromAsset(assets, "fonts/fontawesome-webfont.ttf")
        // Icon font for the txHome glyph.
        val iconFont = Typeface.createFromAsset(assets, "fonts/fontawesome-webfont.ttf")
        (cachedViews.getOrPut(R.id.txHome) {
            findViewById<TextView>(R.id.txHome)
        } as TextView).apply {
            typeface = iconFont
            // The same handler class is attached with 0 here and with 1 on the calculate button.
            setOnClickListener(MaintenanceClickHandler(this@MaintenanceFluidsCalculationActivity, 0))
        }

        val atoolbar = findViewById<View>(R.id.toolbar_mfc) as Toolbar
        setSupportActionBar(atoolbar)
        // The action bar was just set from the toolbar, so these !! calls find it non-null.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.show()
        supportActionBar!!.setTitle("Maintenance Fluids Calculator")

        val spinner: Spinner = cachedViews.getOrPut(R.id.sp_mfc_formula) {
            findViewById(R.id.sp_mfc_formula)
        } as Spinner

        val adapter = ArrayAdapter.createFromResource(this, R.array.formula_arrays, android.R.layout.simple_spinner_item)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        spinner.adapter = adapter
        // The listener receives the activity itself, which exposes the public formulaIndex that
        // the weight watcher reads.
        findViewById<Spinner>(R.id.sp_mfc_formula).setOnItemSelectedListener(FormulaSelectionListener(this))

        val spinner1: Spinner = cachedViews.getOrPut(R.id.sp_weight_unit_mfc) {
            findViewById(R.id.sp_weight_unit_mfc)
        } as Spinner

        val adapter1 = ArrayAdapter.createFromResource(this, R.array.weight_unit, android.R.layout.simple_spinner_item)
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinner1.adapter = adapter1
        // The listener receives the activity itself, which exposes the public weightUnit that the
        // weight watcher reads.
        findViewById<Spinner>(R.id.sp_weight_unit_mfc).setOnItemSelectedListener(MaintenanceWeightUnitListener(this))
        cachedViews.getOrPut(R.id.btnCal_mfc) {
            findViewById(R.id.btnCal_mfc)
        }.setOnClickListener(MaintenanceClickHandler(this, 1))

        findViewById<EditText>(R.id.et_weight_mfc).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(text: CharSequence,
                                           i: Int,
                                           i1: Int,
                                           i2: Int) {

            }

            // Recomputes on every edit, using whatever formulaIndex and weightUnit hold at that
            // moment. Empty or non-numeric text, such as a lone "-", clears the result instead of
            // calling updateDoseVolume.
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                val weight = findViewById<EditText>(R.id.et_weight_mfc).text.toString()
                if (!TextUtils.isEmpty(weight) && weight.toDoubleOrNull() != null)
                    updateDoseVolume(this@MaintenanceFluidsCalculationActivity, weight, formulaIndex, weightUnit)
                else
                    findViewById<EditText>(R.id.et_dv_mfc).setText("")
            }

            override fun afterTextChanged(editable: Editable) {

            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The up arrow acts as back and then finishes the activity; the item still goes on
                // to super afterwards.
                onBackPressed()
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Reports the screen each time it resumes, not only on first creation.
        AnalyticsTracker.trackScreen("Calculator Maintenance Fluid")
    }
}
