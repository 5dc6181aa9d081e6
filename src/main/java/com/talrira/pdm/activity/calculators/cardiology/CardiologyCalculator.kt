/*
 * Shows the cardiology calculator menu: a toolbar with an up arrow, a home icon drawn in a Font
 * Awesome typeface, and a list of calculator titles that is sorted and shown through
 * CardioListAdapter. Taps on the home icon go to ActivityClickListener and taps on rows go to
 * ItemClickListener, each given this activity and a fixed integer. onResume logs the screen name
 * every time the activity returns to the foreground.
 */
package com.talrira.pdm.activity.calculators.cardiology

import adapters.CardioListAdapter
import analytics.AnalyticsTracker
import android.graphics.Typeface
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.talrira.pdm.R
import kotlinx.android.synthetic.main.activity_cardiology_calculator.*
import listeners.ActivityClickListener
import listeners.ItemClickListener
import util.ListSorter

class CardiologyCalculator : AppCompatActivity() {
    /**
     * Assigned only in onCreate; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var cardioList: ArrayList<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cardiology_calculator)
        cardioList = arrayListOf()
        val myToolbar = findViewById<View>(R.id.toolbar_cardio) as Toolbar
        setSupportActionBar(myToolbar)
        // setSupportActionBar must run first, or supportActionBar is null and the !! throws.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)
        supportActionBar!!.title = "Cardiology"
        val tx_home = findViewById<View>(R.id.txHome) as TextView
        val font = Typeface.createFromAsset(assets, "fonts/fontawesome-webfont.ttf")
        tx_home.typeface = font

        tx_home.setOnClickListener(ActivityClickListener(this, 21))
        cardioList.add("TIMI Risk Score for STEMI")
        cardioList.add("TIMI Risk Score (UA/NSTEMI)")
        // The same list object goes to the adapter next, so rows appear in whatever order
        // ListSorter leaves it.
        ListSorter.sort(cardioList)
        listView_cardio.adapter = CardioListAdapter(this, cardioList)
        listView_cardio.isFastScrollEnabled = true
        listView_cardio.onItemClickListener = ItemClickListener(this, 20)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Runs for any menu item, not only the up arrow, so every option closes this screen.
        onBackPressed()
        finish()
        return super.onOptionsItemSelected(item)
    }

    public override fun onResume() {
        super.onResume()
        AnalyticsTracker.Tracker.logScreen("Calculator Cardiology Home")
    }

}
