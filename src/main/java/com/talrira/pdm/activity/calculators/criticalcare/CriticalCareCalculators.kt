/*
 * Shows the critical care calculator menu, a sorted list that holds one title, the ABG analyzer.
 * The list is built locally in onCreate, and the same object goes to both CriticalCareListAdapter
 * and CalculatorItemClickHandler, so the handler sees the titles in the order the rows show them.
 * The home icon uses ActivityClickListener with 22, and onResume logs the screen name on every
 * resume.
 */
package com.talrira.pdm.activity.calculators.criticalcare

import adapters.CriticalCareListAdapter
import analytics.AnalyticsTracker
import android.graphics.Typeface
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.talrira.pdm.R
import kotlinx.android.synthetic.main.activity_critical_care_calculators.*
import listeners.ActivityClickListener
import listeners.CalculatorItemClickHandler
import util.ListSorter

class CriticalCareCalculators : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_critical_care_calculators)
        val myToolbar = findViewById<View>(R.id.toolbar_ccc) as Toolbar
        setSupportActionBar(myToolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)
        supportActionBar!!.title = "Critical Care"
        val tx_home = findViewById<View>(R.id.txHome) as TextView
        val font = Typeface.createFromAsset(assets, "fonts/fontawesome-webfont.ttf")
        tx_home.typeface = font
        tx_home.setOnClickListener(ActivityClickListener(this, 22))
        // Sorting a single entry changes nothing, but any titles added here take the order
        // ListSorter gives them.
        val ccList = arrayListOf<String> ()
        ccList.add("Arterial Blood Gas (ABG) Analyzer")
        ListSorter.sort(ccList)
        listView_ccc.adapter = CriticalCareListAdapter(this, ccList)
        listView_ccc.isFastScrollEnabled = true
        // The handler receives the same list object the adapter shows, so a row position indexes
        // the matching title.
        listView_ccc.onItemClickListener = CalculatorItemClickHandler(ccList, this, 1)
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any menu item, up arrow or not, closes this screen.
        onBackPressed()
        finish()
        return super.onOptionsItemSelected(item)
    }
    public override fun onResume() {
        super.onResume()
        AnalyticsTracker.Tracker.logScreen("Calculator Critical Care Home")
    }
}
