/*
 * Sets up the peak flow variability screen. onCreate creates a PrefManager, applies the icon font
 * to the home view and installs the toolbar. It registers PeakAsthmaClickHandler on the home view
 * with code 0 and on the calculate button with code 1. No calculation happens in this class; it
 * only wires views and reports a screen view from onResume each time the activity comes to the
 * foreground.
 */
package com.talrira.pdm.activity.calculators.respiratoty

import android.graphics.Typeface
import android.os.Bundle
import android.view.MenuItem
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.talrira.pdm.R
import ib.PeakAsthmaClickHandler
import analytics.AnalyticsTracker
import prefs.PrefManager

class PeakAsthma : AppCompatActivity() {

    companion object{
        private const val DEFAULT_VALUE = 0
    }

    /**
     * Public and nullable; it is assigned in onCreate, so anything reading it before then sees
     * null.
     */
    var activityHelper: PrefManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_peak_asthma)

        activityHelper = PrefManager(this)

        Typeface.createFromAsset(assets, "fonts/Roboto-Regular.ttf")
        Typeface.createFromAsset(assets, "fonts/fontawesome-webfont.ttf")

        // Defining Font awesome font type property
        val home = findViewById<TextView>(R.id.txHome)
        val typeface = Typeface.createFromAsset(assets, "fonts/fontawesome-webfont.ttf")
        home.typeface = typeface

        home.setOnClickListener(PeakAsthmaClickHandler(this, DEFAULT_VALUE))

        //Activate toolbar by getting the reference
        val toolbar = findViewById<Toolbar>(R.id.toolbar_pa)
        setSupportActionBar(toolbar)
        // The toolbar was just made the support action bar, so these !! assertions find a non-null
        // bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.show()
        supportActionBar!!.title = "Peak Expiratory Flow Variability in Asthma"

        findViewById<Button>(R.id.btnCal_pa).setOnClickListener(PeakAsthmaClickHandler(this, 1))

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
        val ti = "Calculator Peak Asthma"
        AnalyticsTracker.Tracker.trackScreen(ti)
    }
}
