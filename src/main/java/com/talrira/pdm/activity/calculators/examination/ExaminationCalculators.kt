/*
 * Shows the examination calculators menu. onCreate fills a list of four calculator titles, sorts
 * it, and binds it to a ListView through ExaminationListAdapter, with an ItemClickListener for
 * taps. The toolbar and home text are set up alongside the list, and onResume logs the screen to
 * analytics.
 */
package com.talrira.pdm.activity.calculators.examination

import android.graphics.Typeface
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.talrira.pdm.R
import adapters.ExaminationListAdapter
import listeners.ActivityClickListener
import listeners.ItemClickListener
import analytics.AnalyticsTracker

class ExaminationCalculators : AppCompatActivity() {
    lateinit var examinationList: ArrayList<String>

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_examination_calculators)

        // The list is created here, before the adds below, because the lateinit field is only
        // usable once assigned.
        examinationList = ArrayList()

        val toolbar_main = findViewById<View>(R.id.toolbar_exam) as Toolbar
        this.setSupportActionBar(toolbar_main)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.show()
        supportActionBar!!.setTitle("Examination Protocols")

        // Home Button
        var iconTextView = findViewById<View>(R.id.txHome) as TextView
        iconTextView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf"))
        iconTextView.setOnClickListener(ActivityClickListener(this, 23))

        examinationList.add("BSA (Body Surface Area)")
        examinationList.add("Calorie Calculator")
        examinationList.add("IBW (Ideal Body Weight)")
        examinationList.add("BMI (Body Mass Index)")
        // This sorts in natural String order, giving 0 "BMI (Body Mass Index)", 1 "BSA (Body
        // Surface Area)", 2 "Calorie Calculator" and 3 "IBW (Ideal Body Weight)"; a new title
        // shifts the positions of those after it.
        examinationList.sort()
        val searchlistView = findViewById<View>(R.id.listView_exam) as ListView
        val adapter = ExaminationListAdapter(this, examinationList)
        searchlistView.adapter = adapter

        //ADD INDEXING TO LIST VIEW
        val optionlistView = findViewById<View>(R.id.listView_exam) as ListView
        optionlistView.isFastScrollEnabled = true
        // The ListView reports taps by position, and the adapter was built from the sorted list
        // above.
        optionlistView.onItemClickListener = ItemClickListener(this, 21)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Unlike the calculator screens, any menu item here goes back and finishes, not only the
        // up arrow.
        onBackPressed()
        finish()
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.Tracker.trackScreen("Calculator Examination Protocols Home")
    }
}
