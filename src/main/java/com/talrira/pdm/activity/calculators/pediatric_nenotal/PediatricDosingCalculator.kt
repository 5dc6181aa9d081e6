/*
 * Sets up the pediatric dosing screen: a weight-unit spinner and a dose-frequency spinner, each
 * filled from a string array, plus home and calculate actions. The spinner listeners and the click
 * handlers all receive the activity itself. Through it they can read and write the public
 * weightUnit, frequencyIndex and frequencyText, and reach helper, which is assigned before any of
 * them is attached. No calculation runs in this class; it only wires views to handlers.
 */
package com.talrira.pdm.activity.calculators.pediatric_nenotal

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
import com.talrira.pdm.R
import handlers.FrequencySelectionListener
import handlers.PediatricDosingClickHandler
import handlers.PediatricWeightUnitListener
import prefs.PrefManager
import analytics.AnalyticsTracker

class PediatricDosingCalculator : AppCompatActivity() {
    private val cachedViews = mutableMapOf<Int, View>()
    lateinit var helper: PrefManager
    /**
     * Starts empty, while frequencyIndex starts at 1; this class never writes any of these three
     * fields after that.
     */
    var weightUnit: String = ""
    var frequencyIndex: Int = 1
    var frequencyText: String = ""

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pediatric_dosing_calculator)
        helper = PrefManager(this)
        Typeface.createFromAsset(assets, "fonts/Roboto-Regular.ttf")
        Typeface.createFromAsset(assets, "fonts/fontawesome-webfont.ttf")
        // Icon font for the txHome glyph.
        val iconFont = Typeface.createFromAsset(assets, "fonts/fontawesome-webfont.ttf")
        (cachedViews.getOrPut(R.id.txHome) {
            findViewById<TextView>(R.id.txHome)
        } as TextView).apply {
            typeface = iconFont
            // The same handler class as the calculate button, given 0 here and 1 there.
            setOnClickListener(PediatricDosingClickHandler(this@PediatricDosingCalculator, 0))
        }
        val atoolbar = findViewById<View>(R.id.toolbar_pdc) as Toolbar
        setSupportActionBar(atoolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.show()
        supportActionBar!!.setTitle("Pediatric Dosing Calculator")
        val adapter1 = ArrayAdapter.createFromResource(this,
            R.array.weight_unit,
            android.R.layout.simple_spinner_item)
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        (cachedViews.getOrPut(R.id.sp_weight_unit_pdc) {
            findViewById<Spinner>(R.id.sp_weight_unit_pdc)
        } as Spinner).apply {
            adapter = adapter1
            // Set after the adapter, so the listener is attached once the spinner already has its
            // items.
            onItemSelectedListener = PediatricWeightUnitListener(this@PediatricDosingCalculator)
        }
        val adapter2 = ArrayAdapter.createFromResource(this,
            R.array.dose_frequency,
            android.R.layout.simple_spinner_item)
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        (cachedViews.getOrPut(R.id.sp_frequency_pdc) {
            findViewById<Spinner>(R.id.sp_frequency_pdc)
        } as Spinner).apply {
            adapter = adapter2
            onItemSelectedListener = FrequencySelectionListener(this@PediatricDosingCalculator)
        }
        // Looked up as a Button but stored as a View; only setOnClickListener is needed here.
        cachedViews.getOrPut(R.id.btnCal_pdc) {
            findViewById<Button>(R.id.btnCal_pdc)
        }.setOnClickListener(PediatricDosingClickHandler(this, 1))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The up arrow acts as back and finishes the activity; the item then still reaches
                // super.
                onBackPressed()
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Reports the screen on each resume.
        AnalyticsTracker.trackScreen("Calculator Pediatric Dosing")
    }
}
