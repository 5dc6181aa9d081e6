/*
 * Sets up the NAFLD fibrosis score input screen. It has a weight unit spinner filled from the
 * weight_unit string array, a height radio group, and feet or centimetre height inputs whose
 * visibility depends on heightUnit. WeightUnitListener, HeightRadioListener (index 4) and
 * NafldClickListener (0 for home, 1 for calculate) each receive this activity, so the public
 * heightUnit and heightValue fields are state reachable through it. onCreate must run before any
 * of this works, since it assigns presenter and attaches every listener.
 */
package com.talrira.pdm.activity.calculators.hepatology

import analytics.AnalyticsTracker
import android.content.res.Configuration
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
import calculatorlisteners.NafldClickListener
import calculatorlisteners.WeightUnitListener
import com.talrira.pdm.R
import prefs.PrefManager
import listeners.HeightRadioListener

class NAFLDCalculator : AppCompatActivity() {

    companion object {
        const val defaultValue = 0
    }
    lateinit var presenter: PrefManager

    /**
     * onCreate compares this exactly and case-sensitively with "Feet", and any other value selects
     * the centimetre layout.
     */
    var heightUnit = "Feet"
    /**
     * This starts empty, and this class never assigns it again.
     */
    var heightValue = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_nafldcalculator)

        presenter = PrefManager(this)

        val typefaceRoboto = Typeface.createFromAsset(
            assets, "fonts/Roboto-Regular.ttf"
        )

        val typefaceFont = Typeface.createFromAsset(
            assets, "fonts/fontawesome-webfont.ttf"
        )


        val txHome = findViewById<TextView>(R.id.txHome)
        val tf = Typeface.createFromAsset(assets, "fonts/" + "fontawesome-webfont.ttf")
        txHome.typeface = tf
        txHome.setOnClickListener(NafldClickListener(this, 0))

        val toolbar = findViewById<View>(R.id.toolbar_nafld) as Toolbar
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.show()
        supportActionBar!!.setTitle("NAFLD Calculator")

        // Weight Unit Spinner
        val spinner : Spinner = findViewById(R.id.sp_weight_unit_nafld)
        // Create an ArrayAdapter using the string array and a default spinner layout
        val adapter = ArrayAdapter.createFromResource(this,
            R.array.weight_unit, android.R.layout.simple_spinner_item)
        // Specify the layout to use when the list of choices appears
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        // Apply the adapter to the spinner
        spinner.adapter = adapter
        // This looks up the same spinner again. The listener is attached after the adapter, and
        // Spinner typically reports its initial selection once it is laid out, so the listener can
        // fire before the user makes any choice.
        findViewById<Spinner>(R.id.sp_weight_unit_nafld).setOnItemSelectedListener(WeightUnitListener
            (
            this
        ))

        // On a new instance heightUnit is still "Feet" here, so this branch runs: the feet
        // container and feet inputs are shown and the centimetre field is hidden.
        if (heightUnit == "Feet") {
            findViewById<RelativeLayout>(R.id.rl_feet_nafld).setVisibility(View.VISIBLE)
            findViewById<LinearLayout>(R.id.ll_feet_nafld).setVisibility(View.VISIBLE)
            findViewById<EditText>(R.id.et_cm_nafld).setVisibility(View.GONE)
        } else {
            // This keeps the outer rl_feet container visible and swaps only the inner feet inputs
            // for the centimetre field.
            findViewById<RelativeLayout>(R.id.rl_feet_nafld).setVisibility(View.VISIBLE)
            findViewById<LinearLayout>(R.id.ll_feet_nafld).setVisibility(View.GONE)
            findViewById<EditText>(R.id.et_cm_nafld).setVisibility(View.VISIBLE)
        }

        val rgHeight : RadioGroup = findViewById(R.id.rg_height_nafld)
        rgHeight.setOnCheckedChangeListener(
            HeightRadioListener
            (this, 4))

        val btnCal = findViewById<Button>(R.id.btnCal_nafld)
        btnCal.setOnClickListener(NafldClickListener(this, 1))

    }
    

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the home arrow closes the screen; other items are passed to the base class
        // unchanged.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // This fires on every resume, so returning to this screen logs another event.
        AnalyticsTracker.track("Calculator NAFLD")
    }

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
        super.applyOverrideConfiguration(overrideConfiguration)
    }
}
