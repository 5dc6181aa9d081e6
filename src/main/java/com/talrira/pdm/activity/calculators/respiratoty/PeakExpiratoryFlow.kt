/*
 * Sets up the expected peak expiratory flow screen. onCreate applies the icon font and the
 * toolbar, then picks between the feet-and-inches inputs and the centimetre field from heightUnit.
 * It wires the height unit radio group and a unit spinner filled from the peak_flow_unit array.
 * The home view and the calculate button go to handlers that each receive this activity.
 * heightUnit and heightInput are public and are not written in this class, which reads heightUnit
 * only once, during onCreate.
 */
package com.talrira.pdm.activity.calculators.respiratoty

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
import ib.PeakFlowClickHandler
import ib.PeakFlowSpinnerHandler
import analytics.AnalyticsTracker
import prefs.PrefManager
import ua.RadioCheckedHandler

class PeakExpiratoryFlow : AppCompatActivity() {
    companion object{
        private const val DEFAULT_VALUE = 0
    }

    var activityHelper: PrefManager? = null

    /**
     * Starts as "Feet", so the first branch of the visibility check in onCreate runs every time
     * the activity is created.
     */
    var heightUnit = "Feet"
    var heightInput = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_peak_expiratory_flow)

        activityHelper = PrefManager(this)

        Typeface.createFromAsset(assets, "fonts/Roboto-Regular.ttf")
        Typeface.createFromAsset(assets, "fonts/fontawesome-webfont.ttf")

        // Defining Font awesome font type property
        val home = findViewById<TextView>(R.id.txHome)
        val typeface = Typeface.createFromAsset(assets, "fonts/fontawesome-webfont.ttf")
        home.typeface = typeface

        home.setOnClickListener(PeakFlowClickHandler(this, DEFAULT_VALUE))

        //Activate toolbar by getting the reference
        val toolbar = findViewById<Toolbar>(R.id.toolbar_pef)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.show()
        supportActionBar!!.title = "Estimated/Expected Peak Expiratory Flow (Peak Flow)"

        // The outer relative container stays visible in both branches. Only the inner feet row and
        // the centimetre field swap between VISIBLE and GONE, and GONE also frees the space they
        // would take in the layout.
        if (heightUnit == "Feet") {
            findViewById<RelativeLayout>(R.id.rl_feet_pfa).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_feet_pfa).visibility = View.VISIBLE
            findViewById<EditText>(R.id.et_cm_pfa).visibility = View.GONE
        } else {
            findViewById<RelativeLayout>(R.id.rl_feet_pfa).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_feet_pfa).visibility = View.GONE
            findViewById<EditText>(R.id.et_cm_pfa).visibility = View.VISIBLE
        }
        findViewById<RadioGroup>(R.id.rg_height_pef).setOnCheckedChangeListener(RadioCheckedHandler(this, 6))

        val spinnerArrayAdapter = ArrayAdapter.createFromResource(
                this,
                R.array.peak_flow_unit,
                android.R.layout.simple_spinner_item
        )
        // The dropdown resource styles the opened list, while simple_spinner_item styles the
        // closed spinner that shows the current choice.
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        findViewById<Spinner>(R.id.sp_actual_pef).adapter = spinnerArrayAdapter

        // Spinner calls this listener for the initial selection once it is laid out, not only when
        // the user picks an entry.
        findViewById<Spinner>(R.id.sp_actual_pef).onItemSelectedListener = PeakFlowSpinnerHandler(this)

        findViewById<Button>(R.id.btnCal_pef).setOnClickListener(PeakFlowClickHandler(this, 1))

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                this.onBackPressed()
                this.finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        val ti = "Calculator Peak Expiratory Flow"
        AnalyticsTracker.Tracker.trackScreen(ti)
    }
}
