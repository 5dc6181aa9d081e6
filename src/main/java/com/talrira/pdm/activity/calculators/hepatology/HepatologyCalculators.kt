/*
 * Lists the hepatology calculators. onCreate builds three fixed titles and sorts them with
 * ListSorter, then hands that list to HepatologyAdapter for display and to
 * CalculatorItemClickHandler for taps. The home icon uses ActivityClickListener, and resuming the
 * screen logs an analytics event.
 */
package com.talrira.pdm.activity.calculators.hepatology

import adapters.HepatologyAdapter
import analytics.AnalyticsTracker
import android.graphics.Typeface
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.talrira.pdm.R
import listeners.ActivityClickListener
import listeners.CalculatorItemClickHandler
import util.ListSorter

class HepatologyCalculators : AppCompatActivity() {

    companion object {
        const val defaultValue = 0
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_hepatology_calculators)

        val toolbar = findViewById<View>(R.id.toolbar_hep) as Toolbar
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.show()
        supportActionBar!!.setTitle("Hepatology")

        val txHome = findViewById<TextView>(R.id.txHome)
        val tf = Typeface.createFromAsset(assets, "fonts/" + "fontawesome-webfont.ttf")
        txHome.typeface = tf
        txHome.setOnClickListener(ActivityClickListener(this, 25))

        val list = ArrayList<String>()
        list.add("NAFLD (Non-Alcoholic Fatty Liver Disease) Fibrosis Score")
        list.add("Fibrosis-4 (FIB-4) Index for Liver Fibrosis")
        list.add("NAFLD (Non-Alcoholic Fatty Liver Disease) Activity Score")

        // Sorting runs before the list reaches the adapter and the click handler, so both are
        // given the titles in the same sorted order.
        ListSorter.sort(list)
        val listView: ListView = findViewById(R.id.listView_hep)
        listView.adapter = HepatologyAdapter(this, list)
        listView.isFastScrollEnabled = true
        listView.onItemClickListener = CalculatorItemClickHandler(list, this, 2)
    }

    override fun onResume() {
        // This runs on every resume, including on returning from a calculator, so one visit can
        // log several events.
        super.onResume()
        AnalyticsTracker.track("Calculator Hepatology Home")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // There is no item id check here, so any menu item, not only the home arrow, closes this
        // screen.
        onBackPressed()
        finish()
        return super.onOptionsItemSelected(item)
    }
}
