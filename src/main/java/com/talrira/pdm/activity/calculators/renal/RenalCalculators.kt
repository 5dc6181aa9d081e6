/*
 * Shows the list of renal calculators. onCreate sets up the toolbar and home icon, builds three
 * titles and sorts them. It then hands the same list both to the adapter that draws the rows and
 * to the click handler, so both see the titles in one order. onResume logs a screen view on every
 * return to the foreground.
 */
package com.talrira.pdm.activity.calculators.renal

import android.graphics.Typeface
import android.os.Bundle
import android.view.MenuItem
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.talrira.pdm.R
import handlers.HomeClickHandler
import jb.CalculatorListAdapter
import analytics.AnalyticsTracker
import listeners.CalculatorItemClickHandler

class RenalCalculators : AppCompatActivity(){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_renal_calculators)

        //Activate toolbar by getting the reference
        val toolbar = findViewById<Toolbar>(R.id.toolbar_renal)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.show()
        supportActionBar!!.title = "Renal"


        // Defining Font awesome font type property
        val home = findViewById<TextView>(R.id.txHome)
        val typeface = Typeface.createFromAsset(assets,"fonts/fontawesome-webfont.ttf")
        home.typeface = typeface

        home.setOnClickListener(HomeClickHandler(this,2))


        val renalList: ArrayList<String> = ArrayList()
        renalList.add("eGFR (CKD-EPI)")
        renalList.add("Creatinine Clearance (Cockcroft-Gault Equation)")
        renalList.add("Kidney Failure Risk Calculator")
        // Natural String order puts uppercase before lowercase, so the rows read Creatinine
        // Clearance, Kidney Failure Risk Calculator, then eGFR (CKD-EPI) last.
        renalList.sort()
        findViewById<ListView>(R.id.listView_renal).adapter = CalculatorListAdapter(this,renalList)
        findViewById<ListView>(R.id.listView_renal).isFastScrollEnabled = true

        findViewById<ListView>(R.id.listView_renal).onItemClickListener =
            CalculatorItemClickHandler(renalList,this,7)



    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // itemId is not checked here, so any menu item, not only Up, closes the screen.
        this.onBackPressed()
        this.finish()
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        val ti = "Calculator Renal Home"
        AnalyticsTracker.Tracker.trackScreen(ti)
    }
}
