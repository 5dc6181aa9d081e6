/*
 * Sets up the eGFR form. onCreate inflates activity_egfr, configures the toolbar, fills a
 * creatinine unit spinner from the creatinine_unit array with CreatinineUnitSelectionHandler as
 * its listener, and wires EgfrClickHandler to the home icon (index 0) and the calculate button
 * (index 1). The listeners receive this activity, and creatinineUnitLabel is public, so they can
 * read and write it. onResume reports the screen to analytics, and applyOverrideConfiguration only
 * delegates to the superclass.
 */
package com.talrira.pdm.activity.calculators.renal

import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import analytics.AnalyticsTracker
import com.talrira.pdm.R
import renallisteners.CreatinineUnitSelectionHandler
import renallisteners.EgfrClickHandler
import prefs.PrefManager

class EGFRActivity : AppCompatActivity() {
    companion object {
        const val DEFAULT_SCORE = 0
    }

    /**
     * Initialised in onCreate, so any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var contextHelper: PrefManager

    /**
     * Starts empty, and this class never assigns it again.
     */
    var creatinineUnitLabel = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_egfr)

        contextHelper = PrefManager(this)

        val font = Typeface.createFromAsset(assets, "fonts/Roboto-Regular.ttf")
        val fontAwesomeFont = Typeface.createFromAsset(assets, "fonts/fontawesome-webfont.ttf")

        val txHome = findViewById<View>(R.id.txHome) as TextView
        txHome.typeface = Typeface.createFromAsset(assets, "fonts/fontawesome-webfont.ttf")
        txHome.setOnClickListener(EgfrClickHandler(this, 0))

        val toolbar = findViewById<View>(R.id.toolbar_egfr) as Toolbar
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.show()
        supportActionBar!!.setTitle("eGFR Calculator")

        // Creatinine Unit Spinner
        val adapterCL = ArrayAdapter.createFromResource(
            this, R.array.creatinine_unit, android.R.layout.simple_spinner_item
        )
        // The open list uses the dropdown row layout, while the closed spinner keeps
        // simple_spinner_item.
        adapterCL.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        val sp_creatinine_unit = findViewById<Spinner>(R.id.sp_creatinine_unit_egfr)
        sp_creatinine_unit.adapter = adapterCL

        // Because a Spinner reports its initial selection after layout, this handler can fire once
        // before any tap.
        sp_creatinine_unit.onItemSelectedListener = CreatinineUnitSelectionHandler(this)

        // The button shares the EgfrClickHandler class with the home icon and differs only by
        // index, 1 versus 0.
        findViewById<Button>(R.id.btnCal_egfr).setOnClickListener(EgfrClickHandler(this, 1))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Only the up arrow ends the activity; other ids are passed only to the superclass.
            android.R.id.home -> {
                onBackPressed()
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.Tracker.trackScreen("Calculator EGFR")
    }

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
        super.applyOverrideConfiguration(overrideConfiguration)
    }
}
