/*
 * Sets up the Young's rule dosing screen with only two actions, the home icon and the calculate
 * button. Both are handled by YoungClickHandler, built with this activity and 0 or 1 respectively.
 * helper is created before either handler is attached. No input is read or computed in this class
 * itself.
 */
package com.talrira.pdm.activity.calculators.pediatric_nenotal

import android.graphics.Typeface
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.talrira.pdm.R
import handlers.YoungClickHandler
import prefs.PrefManager
import analytics.AnalyticsTracker

class PediatricYoung : AppCompatActivity() {
    lateinit var helper: PrefManager
    /**
     * Caches looked-up views by id for getOrPut.
     */
    private val cachedViews = mutableMapOf<Int, View>()

    companion object {
        const val defaultSelection = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pediatric_young)
        helper = PrefManager(this)

        Typeface.createFromAsset(assets, "fonts/Roboto-Regular.ttf")
        Typeface.createFromAsset(assets, "fonts/fontawesome-webfont.ttf")
        // Icon font for the txHome glyph.
        val iconFont = Typeface.createFromAsset(assets, "fonts/fontawesome-webfont.ttf")
        (cachedViews.getOrPut(R.id.txHome) {
            findViewById<TextView>(R.id.txHome)
        } as TextView).apply {
            typeface = iconFont
            setOnClickListener(YoungClickHandler(this@PediatricYoung, 0))
        }
        val atoolbar = findViewById<View>(R.id.toolbar_pdy) as Toolbar
        setSupportActionBar(atoolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.show()
        supportActionBar!!.setTitle("Pediatric Dosing Calculator (using Young's Calculator)")
        // The same handler class as the home icon, here given 1.
        cachedViews.getOrPut(R.id.btnCal_pdy) { findViewById<Button>(R.id.btnCal_pdy) }
            .setOnClickListener(YoungClickHandler(this, 1))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The up arrow acts as back and then finishes; the item still goes on to super.
                onBackPressed()
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Reports the screen on each resume.
        AnalyticsTracker.trackScreen("Calculator Pediatric Young")
    }
}
