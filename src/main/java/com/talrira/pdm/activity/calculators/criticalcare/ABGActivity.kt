/*
 * Shows the arterial blood gas analyzer form. onCreate inflates the layout, keeps a PrefManager,
 * gives the home icon a Font Awesome typeface and sets the toolbar title and up arrow.
 * AbgClickListener handles both taps: an instance built with 0 on the home icon and one built with
 * 1 on the calculate button, each given this activity. onResume logs the screen on each resume,
 * and the configuration override only forwards to the superclass.
 */
package com.talrira.pdm.activity.calculators.criticalcare

import abglisteners.AbgClickListener
import analytics.AnalyticsTracker
import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.talrira.pdm.R
import kotlinx.android.synthetic.main.activity_abg.*
import prefs.PrefManager

class ABGActivity : AppCompatActivity() {
    private lateinit var calculator : PrefManager
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_abg)
        calculator = PrefManager(this)
        val exoRegular = Typeface.createFromAsset(assets, "fonts/Roboto-Regular.ttf")
        val font = Typeface.createFromAsset(assets, "fonts/fontawesome-webfont.ttf")
        val tx_home = findViewById<View>(R.id.txHome) as TextView
        tx_home.typeface = Typeface.createFromAsset(assets, "fonts/fontawesome-webfont.ttf")
        // The home icon and the calculate button share one listener class and differ only in the
        // integer passed in.
        tx_home.setOnClickListener(AbgClickListener(this, 0))
        val myToolbar = findViewById<View>(R.id.toolbar_abg) as Toolbar
        setSupportActionBar(myToolbar)
        // These !! calls rely on setSupportActionBar having just run; moving them above it would
        // make them throw.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)
        supportActionBar!!.title = "Arterial Blood Gas (ABG) Analyzer"
        btnCal_abg.setOnClickListener ( AbgClickListener(this, 1) )

    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // Only the up arrow triggers back and finish; any other item goes straight to the
        // superclass.
        if (id == android.R.id.home) {
         onBackPressed()
         finish()
        }
        return super.onOptionsItemSelected(item)
    }
    public override fun onResume() {
        super.onResume()
        AnalyticsTracker.Tracker.logScreen("Calculator ABG Activity")
    }

    /**
     * Only forwards to super, so behaviour matches having no override.
     */
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
        super.applyOverrideConfiguration(overrideConfiguration)
    }
}
