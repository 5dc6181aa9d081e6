/*
 * Shows the psychiatry calculator menu. onCreate sets up the toolbar and home icon, builds a
 * two-entry list of calculator names, sorts it with ListSorter, and shows it through
 * CalculatorListAdapter in a fast-scrolling ListView. Item clicks go to
 * CalculatorItemClickHandler, which receives the same list object the adapter shows, along with
 * this activity and the number 6.
 */
package com.talrira.pdm.activity.calculators.psychiatry

import android.graphics.Typeface
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import adapters.CalculatorListAdapter
import analytics.AnalyticsTracker
import com.talrira.pdm.R
import handlers.HomeClickHandler
import util.ListSorter
import listeners.CalculatorItemClickHandler

class PsychiatryCalculators : AppCompatActivity() {
    companion object {
        const val DEFAULT_SCORE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_psychiatry_calculators)

        val toolbar = findViewById<View>(R.id.toolbar_psy) as Toolbar
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.show()
        supportActionBar!!.setTitle("Psychiatry")

        val txHome = findViewById<View>(R.id.txHome) as TextView
        val font = Typeface.createFromAsset(assets, "fonts/fontawesome-webfont.ttf")
        txHome.typeface = font
        txHome.setOnClickListener(HomeClickHandler(this, 1))

        // Populate list
        val psy = mutableListOf("MDI (Major Depression Index)", "GAD-7 (General Anxiety Disorder-7)")
        // The sort runs before the list is handed to the adapter and the click handler, so both
        // are given the list already in its sorted order.
        ListSorter.sort(psy)
        val mAdapter = CalculatorListAdapter(this, psy)
        val listView = findViewById<ListView>(R.id.listView_psy)
        listView.setAdapter(mAdapter)
        listView.setFastScrollEnabled(true)

        // Passing psy itself, rather than a copy, keeps positions in the click handler aligned
        // with rows in the adapter; reordering one without the other would break that match.
        listView.onItemClickListener = CalculatorItemClickHandler(psy, this, 6)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every menu item closes this screen, not only the up arrow, because no item id is
        // checked.
        onBackPressed()
        finish()
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.Tracker.trackScreen("Calculator Psychiatry Home")
    }
}
