/*
 * Sets up the FIB-4 liver fibrosis screen. onCreate inflates the layout, creates the preference
 * manager and styles the home text with the icon font. It then wires the home text and the
 * calculate button to FibClickListener, which receives this activity plus 0 or 1 to tell the two
 * views apart. The toolbar serves as the action bar, and onOptionsItemSelected handles its home
 * arrow, while each resume records an analytics event.
 */
package com.talrira.pdm.activity.calculators.hepatology

import analytics.AnalyticsTracker
import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import calculatorlisteners.FibClickListener
import com.talrira.pdm.R
import prefs.PrefManager

class FIB4Calculator : AppCompatActivity() {

    companion object {
        const val defaultValue = 0
    }
    /**
     * Lateinit and assigned in onCreate, so reading it before onCreate runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: PrefManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_fib4_calculator)

        presenter = PrefManager(this)

        val typefaceRoboto = Typeface.createFromAsset(
            assets, "fonts/Roboto-Regular.ttf"
        )

        val typefaceFont = Typeface.createFromAsset(
            assets, "fonts/fontawesome-webfont.ttf"
        )


        val txHome = findViewById<TextView>(R.id.txHome)
        val tf = Typeface.createFromAsset(assets, "fonts/" + "fontawesome-webfont.ttf")
        txHome.typeface = tf
        txHome.setOnClickListener(FibClickListener(this, 0))

        val toolbar = findViewById<View>(R.id.toolbar_fib) as Toolbar
        // This must come before the supportActionBar calls below, since without it
        // supportActionBar is null and the !! would throw.
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.show()
        supportActionBar!!.setTitle("Fibrosis-4 (FIB-4) Index for Liver Fibrosis")

        val btnCalculate = findViewById<Button>(R.id.btnCal_fib)
        btnCalculate.setOnClickListener(FibClickListener(this, 1))

    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the toolbar's home arrow closes the screen; every other item falls through to the
        // base class.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.track("Calculator FIB4")
    }

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
        super.applyOverrideConfiguration(overrideConfiguration)
    }
}
