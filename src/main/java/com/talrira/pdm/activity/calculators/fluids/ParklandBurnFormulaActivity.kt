/*
 * Runs the Parkland burn fluid calculator screen. onCreate loads the layout, creates a PrefManager
 * and sets up the toolbar plus a home icon that leaves the screen. It then fills the weight unit
 * spinner and attaches a ParklandUnitSelectedListener to it and a ParklandClickListener to the
 * calculate button. Each listener is built with this activity. presenter and label are public
 * fields, so those listeners can reach them through the activity reference they hold.
 */
package com.talrira.pdm.activity.calculators.fluids

import android.graphics.Typeface
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import analytics.AnalyticsTracker
import com.talrira.pdm.R
import fluidlisteners.ParklandClickListener
import fluidlisteners.ParklandUnitSelectedListener
import kotlinx.android.synthetic.main.activity_parkland_burn_formula.*
import prefs.PrefManager

class ParklandBurnFormulaActivity : AppCompatActivity() {
    lateinit var presenter: PrefManager
    /**
     * Starts empty, and nothing in this class writes it. Any value it gets is set from outside
     * through the activity reference.
     */
    var label = ""

    companion object{
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_parkland_burn_formula)
        /*************************************
        initialize pref manager
         */
        presenter = PrefManager(this)


        /*************************************
        initialize ROBOTO fonts
         */
        val firstFont = Typeface.createFromAsset(assets, "fonts/Roboto-Regular.ttf")

        /*************************************
        initialize font awesome fonts
         */
        val secondFonts = Typeface.createFromAsset(assets,"fonts/fontawesome-webfont.ttf")

        val txHome: TextView = findViewById(R.id.txHome)
        txHome.typeface = Typeface.createFromAsset(assets, "fonts/fontawesome-webfont.ttf")
        txHome.setOnClickListener { _: View? ->
            onBackPressed()
            finish()
        }

        /*************************************
        activity Title
         */
        setSupportActionBar(findViewById<View>(R.id.toolbar_pbf) as Toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.show()
        supportActionBar!!.setTitle("Fluid Requirement for Burns")

        /*************************************
        setup unit spinners
         */
        val spinner: Spinner = findViewById(R.id.sp_weight_unit)
        // The spinner is found here by id, while the listener line below uses the synthetic
        // sp_weight_unit property. Both refer to the same view, R.id.sp_weight_unit.
        ArrayAdapter.createFromResource(
            this,
            R.array.weight_unit,
            android.R.layout.simple_spinner_item
        ).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }.also {adapter ->
            spinner.adapter = adapter
        }
        // Spinner selections are handled by a listener that holds this activity.
        sp_weight_unit.onItemSelectedListener = ParklandUnitSelectedListener(this)

        // The calculate button's listener is built with this activity and the code 1, and does its
        // work at click time.
        btnCal_pbf.setOnClickListener(ParklandClickListener(this, 1))
    }

    /**
     * *************************************
     * activity options menu item selected
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the up arrow (android.R.id.home) closes the screen. Other items fall through to the
        // superclass.
        when(item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Sends the analytics screen view on every return to the foreground.
     */
    override fun onResume() {
        super.onResume()
        AnalyticsTracker.Tracker.trackScreen("Calculator Parkland Burn Formula")
    }
}
