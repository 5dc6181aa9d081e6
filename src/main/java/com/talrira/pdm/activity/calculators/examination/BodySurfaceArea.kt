/*
 * Builds the body surface area calculator screen. onCreate inflates the layout and sets up the
 * toolbar, the weight-unit spinner, the height and formula radio groups and the calculate button.
 * Each of those widgets gets a listener from the calculators package, and every listener is handed
 * this activity. The three public unit and formula fields are the state the activity exposes
 * through that reference. Height entry starts in the layout chosen by heightUnit, and onResume
 * reports the screen to analytics.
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
import helpers.AppHelper
import analytics.AnalyticsTracker
import calculators.BsaCheckedChangeListener
import calculators.BsaClickListener
import calculators.BsaItemSelectedListener

class BodySurfaceArea : AppCompatActivity() {

    /**
     * These fields are public and mutable; weightUnit and formula start empty, and heightUnit
     * starts as "Feet", which picks the first height layout in onCreate.
     */
    var weightUnit: String? = ""
    var heightUnit: String? = "Feet"
    var formula: String? = ""

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_body_surface_area)
        val prefs = getSharedPreferences("PDM", 0)
        val editor = prefs.edit()
        val prefs_favourite = getSharedPreferences("MIMS", 0)
        val editor_favourite = prefs_favourite.edit()
        AppHelper()
        val ProximaNovaReg = Typeface.createFromAsset(assets, "fonts/Roboto-Regular.ttf")
        val fontawesomefont = Typeface.createFromAsset(assets, "fonts/fontawesome-webfont.ttf")

        //Home Button
        val iconTextView = findViewById<View>(R.id.txHome) as TextView
        iconTextView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf"))
        // The same BsaClickListener class serves the home text and the calculate button; the
        // second argument tells them apart, 0 here and 1 below.
        iconTextView.setOnClickListener(BsaClickListener(this, 0))

        //TOOL BAR
        val toolbar = findViewById<View>(R.id.toolbar_bsa) as Toolbar
        // This must run before the supportActionBar calls below, otherwise supportActionBar is
        // null and the !! throws.
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.show()
        supportActionBar!!.setTitle("Body Surface Area")

        //SPINNERS
        val spinner: Spinner = findViewById<View>(R.id.sp_weight_unit_bsa) as Spinner
        val adapter = ArrayAdapter.createFromResource(this,
                R.array.weight_unit,
                android.R.layout.simple_spinner_item)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinner.adapter = adapter
        (findViewById<View>(R.id.sp_weight_unit_bsa) as Spinner).onItemSelectedListener = BsaItemSelectedListener(this)
        // With heightUnit still at its initial "Feet", this shows ll_feet_bsa and hides et_cm_bsa;
        // the other branch swaps them, while rl_feet_bsa stays visible either way.
        if (heightUnit == "Feet") {
            (findViewById<View>(R.id.rl_feet_bsa) as RelativeLayout).visibility = View.VISIBLE
            (findViewById<View>(R.id.ll_feet_bsa) as LinearLayout).visibility = View.VISIBLE
            (findViewById<View>(R.id.et_cm_bsa) as EditText).visibility = View.GONE
        } else {
            (findViewById<View>(R.id.rl_feet_bsa) as RelativeLayout).visibility = View.VISIBLE
            (findViewById<View>(R.id.ll_feet_bsa) as LinearLayout).visibility = View.GONE
            (findViewById<View>(R.id.et_cm_bsa) as EditText).visibility = View.VISIBLE
        }
        (findViewById<View>(R.id.rg_height_bsa) as RadioGroup).setOnCheckedChangeListener(BsaCheckedChangeListener(this, 0))
        (findViewById<View>(R.id.rg_formula_bsa) as RadioGroup).setOnCheckedChangeListener(BsaCheckedChangeListener(this, 1))

        //Find Your Bsa
        (findViewById<View>(R.id.btnCal_bsa) as Button).setOnClickListener(BsaClickListener(this, 1))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the toolbar up arrow closes the screen, but the result from super is returned for
        // every item.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // This runs on each return to the foreground, so the screen is reported again after every
        // resume, not just once.
        AnalyticsTracker.Tracker.trackScreen("Calculator Body Surface Area")
    }
}
