/*
 * Shows the Bishop Score form, with five radio groups for dilation, effacement, station, position
 * and consistency, plus a calculate button. onCreate wires each group to BishopCheckListener with
 * its own code. It wires the button and home icon to BishopClickListener, and every listener
 * receives this activity. The five score fields and four text fields are public mutable state for
 * those listeners, and this class never sums them itself.
 */
package com.talrira.pdm.activity.calculators.obstrectics_gynecology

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
import gynecologylisteners.BishopCheckListener
import gynecologylisteners.BishopClickListener
import prefs.PrefManager

class BishopScore : AppCompatActivity() {

    /**
     * All scores start at NONE, which is 0, so an item whose group has not been answered reads 0.
     */
    var consistencyScore : Int = NONE
    var dilationScore : Int = NONE
    var effacementScore : Int = NONE
    var stationScore : Int  = NONE
    var positionScore : Int  = NONE
    var prefManager : PrefManager? = null
    /**
     * These strings start empty and are not read or written anywhere else in this class.
     */
    var text1 = ""
    var text2 = ""
    var text3 = ""
    var text4 = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bishop_score)
        // prefManager stays null until onCreate reaches this assignment.
        prefManager = PrefManager(this)
        Typeface.createFromAsset(assets, "fonts/Roboto-Regular.ttf")

        Typeface.createFromAsset(assets, "fonts/fontawesome-webfont.ttf")
        val txHome = findViewById<View>(R.id.txHome) as TextView
        txHome.typeface =
            Typeface.createFromAsset(assets, "fonts/fontawesome-webfont.ttf")
        // the number selects which action the shared listener performs
        txHome.setOnClickListener(BishopClickListener(this, 0))

        val toolbar = findViewById<View>(R.id.toolbar_bishop) as Toolbar
        setSupportActionBar(toolbar)
        val ab = supportActionBar
        ab!!.setDisplayHomeAsUpEnabled(true)
        ab.setHomeButtonEnabled(true)
         ab.title  = "Bishop Score for Vaginal Delivery and Induction of Labor"


        //radoi group
        findViewById<RadioGroup>(R.id.rg_dilation).setOnCheckedChangeListener(BishopCheckListener(this, 0))
        findViewById<RadioGroup>(R.id.rg_effacement).setOnCheckedChangeListener(BishopCheckListener(this, 1))
        findViewById<RadioGroup>(R.id.rg_station).setOnCheckedChangeListener(BishopCheckListener(this, 2))
        findViewById<RadioGroup>(R.id.rg_position).setOnCheckedChangeListener(BishopCheckListener(this, 3))
        findViewById<RadioGroup>(R.id.rg_consistency).setOnCheckedChangeListener(BishopCheckListener(this, 4))

        ///button calcuate
        findViewById<Button>(R.id.btnCal_bishop).setOnClickListener(BishopClickListener(this, 1))
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // Only the up arrow goes back, and other items are passed on to super.
        if (id == android.R.id.home) {
            onBackPressed()
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
    override fun onResume() {
        super.onResume()
        // Since this is logged in onResume, every return to this screen records a visit, not just
        // the first creation.
        AnalyticsTracker.logScreen("Calculator Bishop Score")
    }
    companion object {
        const val NONE = 0
    }
}
