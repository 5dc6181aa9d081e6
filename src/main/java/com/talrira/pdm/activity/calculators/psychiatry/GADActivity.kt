/*
 * Hosts the GAD-7 screen, built in the same shape as the depression calculator. onCreate inflates
 * activity_gad, sets the toolbar title and up arrow, and wires seven radio groups to
 * CalculatorCheckedChangeHandler with indices 0 to 6. It also attaches CalculatorClickHandler to
 * the home icon (0) and the calculate button (1). Each listener receives this activity, whose
 * public score and label fields, one pair per question, are open for listeners to read and write;
 * the activity does no arithmetic itself. onResume logs the screen to analytics on every return to
 * the foreground.
 */
package com.talrira.pdm.activity.calculators.psychiatry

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
import analytics.AnalyticsTracker
import com.talrira.pdm.R
import psychiatrylisteners.CalculatorCheckedChangeHandler
import psychiatrylisteners.CalculatorClickHandler
import prefs.PrefManager

class GADActivity : AppCompatActivity() {
    companion object {
        /**
         * Initial value for the seven per-question scores.
         */
        const val DEFAULT_SCORE = 0
    }

    /**
     * The scores follow the radio group order in onCreate, from nervous as group 0 through afraid
     * as group 6.
     */
    var nervousScore = DEFAULT_SCORE
    var worryScore = DEFAULT_SCORE
    var diffWorryScore = DEFAULT_SCORE
    var relaxScore = DEFAULT_SCORE
    var restlessScore = DEFAULT_SCORE
    var irritateScore = DEFAULT_SCORE
    var afraidScore = DEFAULT_SCORE

    /**
     * The labels pair one-to-one with the scores above and start empty.
     */
    var nervousLabel = ""
    var worryLabel = ""
    var diffWorryLabel = ""
    var relaxLabel = ""
    var restlessLabel = ""
    var irritateLabel = ""
    var afraidLabel = ""

    /**
     * Assigned in onCreate after setContentView, so it must not be read before onCreate runs.
     */
    lateinit var contextHelper: PrefManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_gad)

        contextHelper = PrefManager(this)

        val font = Typeface.createFromAsset(assets, "fonts/Roboto-Regular.ttf")
        val fontAwesomeFont = Typeface.createFromAsset(assets, "fonts/fontawesome-webfont.ttf")

        val txHome = findViewById<View>(R.id.txHome) as TextView
        txHome.typeface = Typeface.createFromAsset(assets, "fonts/fontawesome-webfont.ttf")
        txHome.setOnClickListener(CalculatorClickHandler(this, 0))

        val toolbar = findViewById<View>(R.id.toolbar_gad) as Toolbar
        setSupportActionBar(toolbar)
        // The !! calls are sound only because setSupportActionBar on the previous line installed
        // the toolbar as the action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.show()
        supportActionBar!!.setTitle("GAD-7 (General Anxiety Disorder-7)")

        // Each group gets a distinct index, 0 to 6 in form order, passed together with this
        // activity to the same listener class.
        findViewById<RadioGroup>(R.id.rg_nervous).setOnCheckedChangeListener(CalculatorCheckedChangeHandler(this, 0))

        findViewById<RadioGroup>(R.id.rg_worry).setOnCheckedChangeListener(CalculatorCheckedChangeHandler(this, 1))

        findViewById<RadioGroup>(R.id.rg_diff_worry).setOnCheckedChangeListener(CalculatorCheckedChangeHandler(this, 2))

        findViewById<RadioGroup>(R.id.rg_relax).setOnCheckedChangeListener(CalculatorCheckedChangeHandler(this, 3))

        findViewById<RadioGroup>(R.id.rg_restless).setOnCheckedChangeListener(CalculatorCheckedChangeHandler(this, 4))

        findViewById<RadioGroup>(R.id.rg_irritate).setOnCheckedChangeListener(CalculatorCheckedChangeHandler(this, 5))

        findViewById<RadioGroup>(R.id.rg_afraid).setOnCheckedChangeListener(CalculatorCheckedChangeHandler(this, 6))

        findViewById<Button>(R.id.btnCal_gad).setOnClickListener(CalculatorClickHandler(this, 1))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow calls onBackPressed and then finish. Every item still goes through the
            // superclass call below, and its result is returned.
            android.R.id.home -> {
                onBackPressed()
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.Tracker.trackScreen("Calculator GAD")
    }

    /**
     * Only delegates to the superclass, so configuration overrides behave exactly as in
     * AppCompatActivity.
     */
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
        super.applyOverrideConfiguration(overrideConfiguration)
    }
}
