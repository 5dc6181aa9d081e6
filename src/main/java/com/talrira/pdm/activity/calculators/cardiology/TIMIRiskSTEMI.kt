/*
 * Shows the TIMI STEMI calculator form: onCreate inflates the layout, creates a PrefManager,
 * styles the home icon, sets up the toolbar, fills the weight-unit spinner from a string array and
 * attaches listeners. StemiClickListener instances built with 0 and 1 handle the home icon and the
 * calculate button, and StemiSpinnerListener receives unit changes. No score is computed in this
 * class; each listener is handed this activity instead.
 */
package com.talrira.pdm.activity.calculators.cardiology

import analytics.AnalyticsTracker
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import cardiolisteners.StemiClickListener
import cardiolisteners.StemiSpinnerListener
import com.talrira.pdm.R
import kotlinx.android.synthetic.main.activity_timirisk_stemi.*
import prefs.PrefManager

class TIMIRiskSTEMI : AppCompatActivity() {
    private lateinit var calculator : PrefManager
    private var resultText: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_timirisk_stemi)
        calculator = PrefManager(this)
        Log.d("FLURRY", "Reports send")

        val exoRegular = Typeface.createFromAsset(assets, "fonts/Roboto-Regular.ttf")

        val font = Typeface.createFromAsset(assets, "fonts/fontawesome-webfont.ttf")
        val tx_home = findViewById<View>(R.id.txHome) as TextView
        tx_home.typeface = Typeface.createFromAsset(assets, "fonts/fontawesome-webfont.ttf")
        tx_home.setOnClickListener(StemiClickListener(this, 0))
        val myToolbar = findViewById<View>(R.id.toolbar_stemi) as Toolbar
        setSupportActionBar(myToolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)
        supportActionBar!!.title = "TIMI Risk Score for STEMI"

        // The spinner entries come from the weight_unit array; simple_spinner_item draws the
        // closed spinner, and the dropdown layout set next draws the open list.
        val adapter_sumo = ArrayAdapter.createFromResource(this,
                R.array.weight_unit, android.R.layout.simple_spinner_item)
        adapter_sumo.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        // sp_weight_unit_stemi and btnCal_stemi are synthetic views resolved from the layout given
        // to setContentView, so these lines must stay after that call.
        sp_weight_unit_stemi.adapter = adapter_sumo
        sp_weight_unit_stemi.onItemSelectedListener = StemiSpinnerListener(this)
        btnCal_stemi.setOnClickListener(StemiClickListener(this, 1) )

    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // Only the up arrow closes the screen; other items fall through to the superclass.
        if (id == android.R.id.home) {
            onBackPressed()
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
    public override fun onResume() {
        super.onResume()
        // Logs on every resume, so coming back from another screen logs the view again.
        AnalyticsTracker.Tracker.logScreen("Calculator TIMI RISK STEMI")
    }

}
