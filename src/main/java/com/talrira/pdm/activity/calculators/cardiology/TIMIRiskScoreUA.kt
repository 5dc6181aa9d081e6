/*
 * Shows the TIMI UA/NSTEMI calculator form and hands its taps to UaClickListener: one instance
 * built with 0 on the home icon and one built with 1 on the calculate button, both given this
 * activity. onCreate also keeps a PrefManager in calculator and sets a toolbar with an up arrow,
 * and onResume logs the screen name each time the activity resumes.
 */
package com.talrira.pdm.activity.calculators.cardiology

import analytics.AnalyticsTracker
import android.graphics.Typeface
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import cardiolisteners.UaClickListener
import com.talrira.pdm.R
import kotlinx.android.synthetic.main.activity_timirisk_score_u.*
import prefs.PrefManager

class TIMIRiskScoreUA : AppCompatActivity() {
   private lateinit var calculator : PrefManager
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_timirisk_score_u)
        // calculator is lateinit, so any use before this assignment throws.
        calculator = PrefManager(this)
        val exoRegular = Typeface.createFromAsset(assets, "fonts/Roboto-Regular.ttf")
        val font = Typeface.createFromAsset(assets, "fonts/fontawesome-webfont.ttf")
        val tx_home = findViewById<View>(R.id.txHome) as TextView
        tx_home.typeface = Typeface.createFromAsset(assets, "fonts/fontawesome-webfont.ttf")
        tx_home.setOnClickListener(UaClickListener(this, 0))
        val myToolbar = findViewById<View>(R.id.toolbar_tua) as Toolbar
        setSupportActionBar(myToolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)
        supportActionBar!!.title = "TIMI Risk Score (UA/NSTEMI)"
        // btnCal_tua is a synthetic view looked up in the layout from setContentView, so this call
        // must follow that one.
        btnCal_tua.setOnClickListener ( UaClickListener(this, 1) )
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // Other menu ids skip the back-and-finish pair and go only to the superclass.
        if (id == android.R.id.home) {
            onBackPressed()
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
    public override fun onResume() {
        super.onResume()
        AnalyticsTracker.Tracker.logScreen("Calculator TIMI RISK UA")
    }
}
