/*
 * Runs the Glasgow Coma Score calculator screen. Three radio groups for eye, motor and verbal
 * response each get a GlasgowCheckListener, with modes 0, 1 and 2. The calculate button gets
 * GlasgowClickListener in mode 1, and the home icon uses mode 0. The public score and choice
 * fields are mutable per-section state with zero and empty defaults. Those listeners can reach
 * them through the activity reference they receive.
 */
package com.talrira.pdm.activity.calculators.neurology

import analytics.AnalyticsTracker
import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import neurology.GlasgowCheckListener
import neurology.GlasgowClickListener
import com.talrira.pdm.R
import prefs.PrefManager

class GlasgowComaScale : AppCompatActivity() {

    /**
     * Assigned in onCreate and public; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var helper: PrefManager

    /**
     * Each section score starts at 0, and nothing in this class changes or resets it after
     * creation.
     */
    var eyeScore = 0
    var motorScore = 0
    var verbalScore = 0

    /**
     * Each choice starts as an empty string, and nothing in this class changes it.
     */
    var eyeChoice = ""
    var motorChoice = ""
    var verbalChoice = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_glasgow_coma_scale)
        helper = PrefManager(this)

        val fontRobotoLight = Typeface.createFromAsset(
                assets,
                "fonts/Roboto-Regular.ttf")
        val font = Typeface.createFromAsset(
                assets,
                "fonts/fontawesome-webfont.ttf")

        val txHome = findViewById<View>(R.id.txHome) as TextView
        txHome.typeface = Typeface.createFromAsset(assets, "fonts/fontawesome-webfont.ttf")
        // Mode 0 here versus mode 1 on the calculate button is the only difference between the two
        // GlasgowClickListener instances.
        txHome.setOnClickListener(GlasgowClickListener(this, 0))

        val toolbar = findViewById<View>(R.id.toolbar_gcs) as Toolbar
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.show()
        supportActionBar!!.title = "Glasgow Coma Score"




        // Eye, motor and verbal map to modes 0, 1 and 2. The mode is the only argument that
        // differs between these three listeners, so changing it changes which section a group is
        // treated as.
        findViewById<RadioGroup>(R.id.rg_eye).setOnCheckedChangeListener(GlasgowCheckListener(this, 0))

        findViewById<RadioGroup>(R.id.rg_motor).setOnCheckedChangeListener(GlasgowCheckListener(this, 1))

        findViewById<RadioGroup>(R.id.rg_verbal).setOnCheckedChangeListener(GlasgowCheckListener(this, 2))


        findViewById<Button>(R.id.btnCal_gcs).setOnClickListener(
                GlasgowClickListener(this, 1))

    }

    companion object {
        const val defaultValue = 0
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The up arrow goes back and then finishes; every item still reaches the
                // superclass afterwards.
                this@GlasgowComaScale.onBackPressed()
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreen(
                "Calculator Glasgow Coma Scale")
    }

    /**
     * Only delegates to the superclass, so override configurations are handled exactly as
     * AppCompatActivity does by default.
     */
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
        super.applyOverrideConfiguration(overrideConfiguration)
    }
}
