/*
 * Sets up the NAFLD Activity Score screen, which has three radio groups and a calculate button.
 * Each group is wired to RadioChoiceListener with its own index 0, 1 or 2. The home text and the
 * calculate button share ActivityButtonListener and are told apart by 0 and 1. Every listener
 * receives this activity, so the public choice and text fields are the state that those listeners
 * can reach, and none of this class's methods changes them after initialisation.
 */
package com.talrira.pdm.activity.calculators.hepatology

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
import calculatorlisteners.ActivityButtonListener
import calculatorlisteners.RadioChoiceListener
import com.talrira.pdm.R
import prefs.PrefManager

class NAFLDActivityScore : AppCompatActivity() {

    companion object {
        const val defaultValue = 0
    }
    lateinit var presenter: PrefManager
    /**
     * These start at 0, and only code outside this class can change them, since none of its
     * methods assigns them.
     */
    var steatosisChoice: Int = 0
    var lobularChoice: Int = 0
    var ballooningChoice: Int = 0
    /**
     * These start empty, and nothing in this class reads or writes them after declaration.
     */
    var heightText = ""
    var weightText = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_nafldscore)

        presenter = PrefManager(this)

        Typeface.createFromAsset(
            assets, "fonts/Roboto-Regular.ttf"
        )

        Typeface.createFromAsset(
            assets, "fonts/fontawesome-webfont.ttf"
        )


        val txHome = findViewById<TextView>(R.id.txHome)
        val tf = Typeface.createFromAsset(assets, "fonts/" + "fontawesome-webfont.ttf")
        txHome.typeface = tf
        txHome.setOnClickListener(ActivityButtonListener(this, 0))

        val toolbar = findViewById<View>(R.id.toolbar_nafld_act) as Toolbar
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.show()
        supportActionBar!!.setTitle("NAFLD (Non-Alcoholic Fatty Liver Disease) Activity Score")

        val rgSteatosis : RadioGroup = findViewById(R.id.rg_steatosis)
        // The indices follow the wiring order: steatosis gets 0, lobular gets 1 and the rg_liver
        // group gets 2.
        rgSteatosis.setOnCheckedChangeListener(RadioChoiceListener(this, 0))

        val rgLobular : RadioGroup = findViewById(R.id.rg_lobular)
        rgLobular.setOnCheckedChangeListener(RadioChoiceListener(this, 1))

        val rgLiover : RadioGroup = findViewById(R.id.rg_liver)
        rgLiover.setOnCheckedChangeListener(RadioChoiceListener(this, 2))

        val btnCal = findViewById<Button>(R.id.btnCal_nafld_act)
        btnCal.setOnClickListener(ActivityButtonListener(this, 1))

    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the home arrow closes the screen; other items go straight to the base class.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // This fires on every resume, not only when the screen is first opened.
        AnalyticsTracker.track("Calculator NAFLD Activity Score")
    }

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
        super.applyOverrideConfiguration(overrideConfiguration)
    }
}
