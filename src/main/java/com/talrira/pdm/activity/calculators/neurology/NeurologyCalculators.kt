/*
 * Lists the neurology calculators by name in a ListView and sends row clicks to the shared
 * ItemClickListener under code 24. The names are added, sorted and then handed to the adapter, so
 * rows appear in sorted order rather than insertion order.
 */
package com.talrira.pdm.activity.calculators.neurology

import android.graphics.Typeface
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import adapters.NeurologyAdapter
import com.talrira.pdm.R
import util.ListSorter
import listeners.ActivityClickListener
import listeners.ItemClickListener
import analytics.AnalyticsTracker

class NeurologyCalculators : AppCompatActivity() {

    /**
     * Because this is lateinit, reading it before onCreate assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var neuroCalculators : ArrayList<String>


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_neurology_calculators)
        neuroCalculators = ArrayList()


        val toolbar = findViewById<View>(R.id.toolbar_neuro) as Toolbar
        setSupportActionBar(toolbar)
        val ab = supportActionBar
        ab!!.setDisplayHomeAsUpEnabled(true)
        ab.setHomeButtonEnabled(true)

        ab.title = "Neurology"

        val txHome = findViewById<View>(R.id.txHome) as TextView
        txHome.typeface =
            Typeface.createFromAsset(assets, "fonts/fontawesome-webfont.ttf")
        // the number selects which action the shared listener performs
        txHome.setOnClickListener(ActivityClickListener(this, 27))

        neuroCalculators.add("Glasgow Coma Score (GCS)")
        neuroCalculators.add("NIH Stroke Scale/Score (NIHSS)")
        neuroCalculators.add("Modified NIH Stroke Scale/Score (mNIHSS)")

        // Sorting has to happen before the adapter is attached, because the adapter is built from
        // this list and ListView positions follow its order.
        ListSorter.sort(neuroCalculators)

        findViewById<ListView>(R.id.listView_neuro).adapter = NeurologyAdapter(this, neuroCalculators)
        findViewById<ListView>(R.id.listView_neuro).isFastScrollEnabled = true
        // ItemClickListener gets only the activity and code 24, with no reference to
        // neuroCalculators.
        findViewById<ListView>(R.id.listView_neuro).onItemClickListener =
            ItemClickListener(this, 24)


    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // No item id is checked, so any menu item, not only the up arrow, closes this screen.
        onBackPressed()
        finish()
        return super.onOptionsItemSelected(item)
    }
    override fun onResume() {
        super.onResume()
        AnalyticsTracker.logScreen("Calculator Neurology Home")
    }

    companion object {
        const val NONE = 0
    }
}
