/*
 * Lists the respiratory calculators. onCreate fills respiratoryList with two titles, sorts it and
 * shows it through RespiratoryListAdapter. Row taps go to an ItemClickListener that receives this
 * activity and code 25, but not the list itself. onResume reports a screen view each time the
 * activity comes to the foreground.
 */
package com.talrira.pdm.activity.calculators.respiratoty

import android.graphics.Typeface
import android.os.Bundle
import android.view.MenuItem
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.talrira.pdm.R
import handlers.HomeClickHandler
import jb.RespiratoryListAdapter
import analytics.AnalyticsTracker
import listeners.ItemClickListener

class RespiratoryCalculators : AppCompatActivity() {
    /**
     * Declared lateinit, so reading it before onCreate assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var respiratoryList : ArrayList<String>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_respiratory_calculators)
        respiratoryList = ArrayList()

        //Activate toolbar by getting the reference
        val toolbar = findViewById<Toolbar>(R.id.toolbar_res)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.show()
        supportActionBar!!.title = "Respiratory"


        // Defining Font awesome font type property
        val home = findViewById<TextView>(R.id.txHome)
        val typeface = Typeface.createFromAsset(assets,"fonts/fontawesome-webfont.ttf")
        home.typeface = typeface

        home.setOnClickListener(HomeClickHandler(this,3))

        respiratoryList.add("Estimated/Expected Peak Expiratory Flow (Peak Flow)")
        respiratoryList.add("Peak Expiratory Flow Variability in Asthma")
        // Both titles are already in order, E before P, so sorting leaves them unchanged; adding a
        // title could shift the positions of later rows.
        respiratoryList.sort()
        findViewById<ListView>(R.id.listView_res).adapter = RespiratoryListAdapter(this,respiratoryList)
        findViewById<ListView>(R.id.listView_res).isFastScrollEnabled = true

        findViewById<ListView>(R.id.listView_res).onItemClickListener =
            ItemClickListener(this,25)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // itemId is not checked, so every menu item, not only Up, ends the screen.
        this.onBackPressed()
        this.finish()
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        val ti = "Calculator Respiratory Home"
        AnalyticsTracker.Tracker.trackScreen(ti)
    }
}
