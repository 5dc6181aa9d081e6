/*
 * Runs the screen for correcting calcium in low albumin. onCreate inflates the layout, creates a
 * PrefManager, styles the home icon and wires the toolbar, one radio group and the calculate
 * button to listeners that each receive this activity. CalciumClickListener serves both the home
 * icon and the button, told apart only by its integer mode. onResume reports the screen to
 * AnalyticsTracker each time it comes to the foreground.
 */
package com.talrira.pdm.activity.calculators.medication_protocols

import analytics.AnalyticsTracker
import android.graphics.Typeface
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import medication.CalciumClickListener
import com.talrira.pdm.R
import listeners.RadioGroupListener
import prefs.PrefManager

class CalciumCorrection : AppCompatActivity() {

    /**
     * Starts empty and is public, so any code holding this activity can read or replace it.
     */
    var text = ""
    /**
     * Assigned in onCreate, so reading it before onCreate runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var helper: PrefManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_calcium_correction)
        helper = PrefManager(this)

        val fontRobotoLight = Typeface.createFromAsset(
                assets,
                "fonts/Roboto-Regular.ttf")
        val font = Typeface.createFromAsset(
                assets,
                "fonts/fontawesome-webfont.ttf")

        val txHome = findViewById<View>(R.id.txHome) as TextView
        txHome.typeface = Typeface.createFromAsset(assets, "fonts/fontawesome-webfont.ttf")
        // Mode 0 here and mode 1 on the calculate button are the only difference between the two
        // CalciumClickListener instances.
        txHome.setOnClickListener(CalciumClickListener(this, 0))

        val toolbar = findViewById<View>(R.id.toolbar_cch) as Toolbar
        setSupportActionBar(toolbar)
        // supportActionBar is non-null only after setSupportActionBar above, so the !! calls
        // depend on that order.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.show()
        supportActionBar!!.title = "Calcium Correction for Hypoalbuminemia"


        // RadioGroupListener gets mode 5 and this activity, so it can act on the activity whenever
        // the checked button changes.
        findViewById<RadioGroup>(R.id.rg_formula_calcium).setOnCheckedChangeListener(RadioGroupListener(this, 5))

        findViewById<Button>(R.id.btnCal_cch).setOnClickListener(
                CalciumClickListener(this, 1))

    }

    companion object {
        const val defaultValue = 0
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow goes back and then finishes; other items skip this branch and go
            // straight to the superclass.
            android.R.id.home -> {
                this@CalciumCorrection.onBackPressed()
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // The screen name is a fixed string, so it stays the same in analytics even if the toolbar
        // title changes.
        AnalyticsTracker.trackScreen(
                "Calculator Calcium Correction")
    }
}
