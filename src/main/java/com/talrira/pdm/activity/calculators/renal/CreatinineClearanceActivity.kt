/*
 * Sets up the creatinine clearance form. onCreate inflates the layout, configures the toolbar, and
 * fills two spinners from the weight_unit and creatinine_unit string arrays, attaching a selection
 * handler to each. It then wires RenalClickHandler to the home icon (index 0) and the calculate
 * button (index 1). The spinner handlers and the click handler all receive this activity, and
 * weightUnitLabel and creatinineUnitLabel are public, so those listeners can read and write them.
 * onResume sends the screen name to analytics.
 */
package com.talrira.pdm.activity.calculators.renal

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
import renallisteners.RenalClickHandler
import renallisteners.UnitSelectionHandler
import renallisteners.WeightUnitSelectionHandler
import prefs.PrefManager

class CreatinineClearanceActivity : AppCompatActivity() {
    companion object

    /**
     * Both labels start empty, and nothing in this class assigns them afterwards.
     */
    var weightUnitLabel = ""
    var creatinineUnitLabel = ""
    lateinit var contextHelper: PrefManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_creatinine_clearance)

        contextHelper = PrefManager(this)

        val font = Typeface.createFromAsset(assets, "fonts/Roboto-Regular.ttf")
        val fontAwesomeFont = Typeface.createFromAsset(assets, "fonts/fontawesome-webfont.ttf")

        val txHome = findViewById<View>(R.id.txHome) as TextView
        txHome.typeface = Typeface.createFromAsset(assets, "fonts/fontawesome-webfont.ttf")
        txHome.setOnClickListener(RenalClickHandler(this, 0))

        val toolbar = findViewById<View>(R.id.toolbar_cc) as Toolbar
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.show()
        supportActionBar!!.setTitle("Creatinine Clearance")

        // Weight unit spinner
        val adapter = ArrayAdapter.createFromResource(
            this, R.array.weight_unit, android.R.layout.simple_spinner_item
        )
        // The closed spinner shows simple_spinner_item, while the open list uses
        // simple_spinner_dropdown_item rows.
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)


        val sp_weight_unit = findViewById<Spinner>(R.id.sp_weight_unit_cc)
        sp_weight_unit.adapter = adapter

        // An Android Spinner reports its initial selection once after layout, so this handler can
        // run before the user touches anything.
        sp_weight_unit.onItemSelectedListener = WeightUnitSelectionHandler(this)

        // Creatinine Unit Spinner
        val adapterCL = ArrayAdapter.createFromResource(
            this, R.array.creatinine_unit, android.R.layout.simple_spinner_item
        )
        adapterCL.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        val sp_creatinine_unit = findViewById<Spinner>(R.id.sp_creatinine_unit_cc)
        sp_creatinine_unit.adapter = adapterCL

        // This spinner uses UnitSelectionHandler, a different class from the
        // CreatinineUnitSelectionHandler used on the eGFR screen, though both spinners read the
        // same creatinine_unit array.
        sp_creatinine_unit.onItemSelectedListener = UnitSelectionHandler(this)

        // The button uses the same RenalClickHandler class as the home icon and is told apart by
        // index 1.
        findViewById<Button>(R.id.btnCal_cc).setOnClickListener(RenalClickHandler(this, 1))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.Tracker.trackScreen("Calculator Creatinine Clearance")
    }
}
