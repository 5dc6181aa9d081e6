/*
 * Builds the calorie calculator screen. onCreate creates the PrefManager and sets up the toolbar,
 * a weight-unit spinner, an exercise-level spinner, radio groups for height and formula, and the
 * calculate button. Every listener is handed this activity, which exposes public fields for weight
 * unit, exercise level, formula and height unit. The height inputs start in the layout chosen by
 * heightUnit, and onResume sends a screen view to analytics.
 */
package com.talrira.pdm.activity.calculators.examination

import android.graphics.Typeface
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.talrira.pdm.R
import prefs.PrefManager
import analytics.AnalyticsTracker
import calculators.CalorieCheckedChangeListener
import calculators.CalorieClickListener
import calculators.ExerciseItemSelectedListener
import calculators.WeightUnitItemSelectedListener

class CalorieCalculatorActivity : AppCompatActivity() {
    /**
     * This is assigned in onCreate; reading it before onCreate has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var prefManager: PrefManager
    var weightUnit: String? = ""
    var exerciseLevel: String? = ""
    var formula: String? = ""
    /**
     * It starts as "Feet", so the first pass through onCreate shows the feet inputs rather than
     * et_cm.
     */
    var heightUnit: String? = "Feet"

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_calorie_calculator)
        // It is set before any listener is attached, so it is already initialised by the time any
        // of them could be called.
        prefManager = PrefManager(this)
        val ProximaNovaReg = Typeface.createFromAsset(assets, "fonts/Roboto-Regular.ttf")
        val fontawesomefont = Typeface.createFromAsset(assets, "fonts/fontawesome-webfont.ttf")

        //Home Button
        var iconTextView = findViewById<View>(R.id.txHome) as TextView
        iconTextView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf"))
        // CalorieClickListener is shared by the home text and the calculate button; the second
        // argument tells them apart, 0 here and 1 below.
        iconTextView.setOnClickListener(CalorieClickListener(this, 0))
        val toolbar = findViewById<View>(R.id.toolbar_calorie) as Toolbar
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.show()
        supportActionBar!!.setTitle("Calorie Calculator")

        //SPINNERS
        val spinner: Spinner = findViewById<View>(R.id.sp_weight_unit_calorie) as Spinner
        // This spinner uses the same R.array.weight_unit entries as the body surface area screen.
        val adapter = ArrayAdapter.createFromResource(this,
                R.array.weight_unit,
                android.R.layout.simple_spinner_item)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinner.adapter = adapter
        (findViewById<View>(R.id.sp_weight_unit_calorie) as Spinner).onItemSelectedListener = WeightUnitItemSelectedListener(this)
        val exercise_adapter = ArrayAdapter.createFromResource(this,
                R.array.exercise_level,
                android.R.layout.simple_spinner_item)
        // sp_exercise is looked up by id twice below; both lookups return the same view, so the
        // adapter and the listener land on one spinner.
        exercise_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        (findViewById<View>(R.id.sp_exercise) as Spinner).adapter = exercise_adapter
        (findViewById<View>(R.id.sp_exercise) as Spinner).onItemSelectedListener = ExerciseItemSelectedListener(this)

        // When heightUnit is "Feet", ll_feet is shown and et_cm hidden, and otherwise the reverse;
        // rl_feet stays visible in both branches.
        if (heightUnit == "Feet") {
            (findViewById<View>(R.id.rl_feet) as RelativeLayout).visibility = View.VISIBLE
            (findViewById<View>(R.id.ll_feet) as LinearLayout).visibility = View.VISIBLE
            (findViewById<View>(R.id.et_cm) as EditText).visibility = View.GONE
        } else {
            (findViewById<View>(R.id.rl_feet) as RelativeLayout).visibility = View.VISIBLE
            (findViewById<View>(R.id.ll_feet) as LinearLayout).visibility = View.GONE
            (findViewById<View>(R.id.et_cm) as EditText).visibility = View.VISIBLE
        }
        (findViewById<View>(R.id.rg_height) as RadioGroup).setOnCheckedChangeListener(CalorieCheckedChangeListener(this, 0))
        (findViewById<View>(R.id.rg_formula) as RadioGroup).setOnCheckedChangeListener(CalorieCheckedChangeListener(this, 1))

        //Find Your Calories
        (findViewById<View>(R.id.btnCal_calorie) as Button).setOnClickListener(CalorieClickListener(this, 1))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the up arrow triggers back navigation and finish, yet super's result is returned in
        // every case.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.Tracker.trackScreen("Calculator Calorie")
    }
}
