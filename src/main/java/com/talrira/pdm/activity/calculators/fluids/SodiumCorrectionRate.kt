/*
 * Runs the sodium correction rate calculator screen. onCreate loads the layout, creates a
 * PrefManager and sets up the toolbar plus a home icon that leaves the screen. It then fills the
 * weight unit spinner, attaches a SodiumUnitSelectedListener to it and gives the calculate button
 * a SodiumClickListener. Both listeners are built with this activity, so they can reach the public
 * presenter and label fields.
 */
package com.talrira.pdm.activity.calculators.fluids

import android.graphics.Typeface
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import analytics.AnalyticsTracker
import com.talrira.pdm.R
import fluidlisteners.SodiumClickListener
import fluidlisteners.SodiumUnitSelectedListener
import kotlinx.android.synthetic.main.activity_sodium_correction_rate.*
import prefs.PrefManager

class SodiumCorrectionRate : AppCompatActivity() {
    lateinit var presenter: PrefManager
    /**
     * Starts empty. No code in this class writes it, so its value comes from outside through the
     * activity reference.
     */
    var label = ""

    companion object{
        const val DEFAULT_INDEX = 0
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sodium_correction_rate)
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
        setSupportActionBar(findViewById<View>(R.id.toolbar_scr) as Toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.show()
        supportActionBar!!.setTitle("Sodium Correction Rate for Hyponatremia")

        /*************************************
        setup unit spinners
         */
        ArrayAdapter.createFromResource(
                this,
                R.array.weight_unit,
                android.R.layout.simple_spinner_item
        ).apply {
            // The dropdown layout is set on the adapter before the adapter is given to the
            // spinner, so the open list uses dropdown rows rather than the closed-spinner row.
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }.also {adapter ->
            sp_weight_unit_scr.adapter = adapter
        }
        // Unit selections go to a listener that holds this activity.
        sp_weight_unit_scr.onItemSelectedListener = SodiumUnitSelectedListener(this)



        // The calculate button's listener is built with this activity and the code 1.
        btnCal_scr.setOnClickListener(SodiumClickListener(this, 1))
    }

    /**
     * *************************************
     * activity options menu item selected
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the up arrow (android.R.id.home) leaves the screen. Any other item is passed
        // straight to the superclass.
        when(item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Called on every return to the foreground, so each visit is reported.
        AnalyticsTracker.Tracker.trackScreen("Calculator Sodium Correction")
    }
}
