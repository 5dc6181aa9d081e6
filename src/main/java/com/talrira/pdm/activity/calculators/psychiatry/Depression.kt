/*
 * Hosts the Major Depression Index screen. onCreate inflates the layout, sets up the toolbar with
 * an up arrow, and attaches a CheckedChangeHandler to each of four radio groups, indexed 0 to 3.
 * It also attaches ClickHandler instances to the home icon (index 0) and the calculate button
 * (index 1). Every listener is given this activity, and the score, weight, answer, label and
 * description fields are public vars, so those listeners can read and write them here. The
 * activity computes nothing from these fields itself, and onResume reports the screen to analytics
 * each time it comes to the foreground.
 */
package com.talrira.pdm.activity.calculators.psychiatry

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
import psychiatrylisteners.CheckedChangeHandler
import psychiatrylisteners.ClickHandler
import prefs.PrefManager

class Depression : AppCompatActivity() {
    companion object {
        /**
         * Starting value for every score, weight and result field below.
         */
        const val DEFAULT_SCORE = 0
    }

    var restlessScore = DEFAULT_SCORE
    var snubbedScore = DEFAULT_SCORE
    var reduceScore = DEFAULT_SCORE
    var increasedScore = DEFAULT_SCORE

    var restlessWeight = DEFAULT_SCORE
    var snubbedWeight = DEFAULT_SCORE
    var reduceWeight = DEFAULT_SCORE
    var increasedWeight = DEFAULT_SCORE

    /**
     * Unlike the scores and weights, these two choice fields start at 1 rather than DEFAULT_SCORE.
     */
    var restlessChoice = 1
    var snubbedChoice = 1

    var restlessAnswer: String? = null
    var snubbedAnswer: String? = null
    var reduceAnswer: String? = null
    var increasedDescription = ""

    var restlessLabel = ""
    var snubbedLabel = ""
    var reduceLabel = ""
    var increasedLabel = ""

    var restlessDescription = ""
    var snubbedDescription = ""
    var reduceDescription = ""

    var totalScore = DEFAULT_SCORE

    var weightedTotal = DEFAULT_SCORE
    var severityLevel = DEFAULT_SCORE
    var resultCode = DEFAULT_SCORE
    var resultText: String? = null

    /**
     * Assigned in onCreate, so reading it before onCreate runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var contextHelper: PrefManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_depression)

        contextHelper = PrefManager(this)

        val font = Typeface.createFromAsset(assets, "fonts/Roboto-Regular.ttf")
        val fontAwesomeFont = Typeface.createFromAsset(assets, "fonts/fontawesome-webfont.ttf")

        val txHome = findViewById<View>(R.id.txHome) as TextView
        txHome.typeface = Typeface.createFromAsset(assets, "fonts/fontawesome-webfont.ttf")

        txHome.setOnClickListener(ClickHandler(this, 0))

        val toolbar = findViewById<View>(R.id.toolbar_mdi) as Toolbar
        setSupportActionBar(toolbar)
        // The !! calls hold only because setSupportActionBar just installed the toolbar as the
        // action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.show()
        supportActionBar!!.setTitle("Major Depression Index (MDI)")

        // Each group gets a distinct second argument, 0 to 3 in the order rg_restless, rg_snubbed,
        // rg_reduce, rg_increased, so one handler class can tell the groups apart.
        findViewById<RadioGroup>(R.id.rg_restless).setOnCheckedChangeListener(CheckedChangeHandler(this, 0))

        findViewById<RadioGroup>(R.id.rg_snubbed).setOnCheckedChangeListener(CheckedChangeHandler(this, 1))

        findViewById<RadioGroup>(R.id.rg_reduce).setOnCheckedChangeListener(CheckedChangeHandler(this, 2))

        findViewById<RadioGroup>(R.id.rg_increased).setOnCheckedChangeListener(CheckedChangeHandler(this, 3))

        // The button and the home icon share the ClickHandler class and differ only by index, 1
        // here and 0 above.
        findViewById<Button>(R.id.btnCal_mdi).setOnClickListener(ClickHandler(this, 1))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Only the up arrow is handled; every item, handled or not, still reaches the
                // superclass call below, whose result is returned.
                onBackPressed()
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.Tracker.trackScreen("Calculator Depression")
    }
}
