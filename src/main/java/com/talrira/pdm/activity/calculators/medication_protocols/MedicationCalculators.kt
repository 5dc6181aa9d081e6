/*
 * Shows the menu of medication protocol calculators. onCreate builds a list of titles, sorts it
 * and binds it to a ListView through MedicationListAdapter, with ItemClickListener in mode 23
 * handling taps. The position ItemClickListener receives therefore follows the sorted order, not
 * the order of the add calls. The home icon uses ActivityClickListener in mode 26.
 */
package com.talrira.pdm.activity.calculators.medication_protocols

import adapters.MedicationListAdapter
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
import listeners.ItemClickListener

class MedicationCalculators : AppCompatActivity() {



    /**
     * Created fresh in each onCreate, so a recreated activity does not collect duplicate titles.
     */
    lateinit var medicationList: ArrayList<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_medication_calculators)
        medicationList = ArrayList()


        val toolbar = findViewById<View>(R.id.toolbar_med) as Toolbar
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.show()
        supportActionBar!!.title = "Medication Protocols"

        val txHome = findViewById<View>(R.id.txHome) as TextView
        txHome.typeface = Typeface.createFromAsset(assets, "fonts/fontawesome-webfont.ttf")
        txHome.setOnClickListener(ActivityClickListener(this, 26))

        medicationList.add("Calcium Correction for Hypoalbuminemia")
        medicationList.add("Iron Replacement (parenteral dosing) for Iron Deficiency")

        // Sorts by natural String order. "Calcium…" comes before "Iron…", so the positions stay 0
        // and 1 as added, but a newly added title can shift the positions of the existing ones.
        medicationList.sort()

        findViewById<ListView>(R.id.listView_med).adapter = MedicationListAdapter(
                this,
                medicationList)
        // Fast scroll only shows a scroll thumb; with two rows it has little visible effect.
        findViewById<ListView>(R.id.listView_med).isFastScrollEnabled = true
        findViewById<ListView>(R.id.listView_med).onItemClickListener = ItemClickListener(
                this,
                23)

    }

    companion object {
        const val defaultValue = 0
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The item id is not checked, so any toolbar menu item goes back and finishes, not only
        // the up arrow.
        this@MedicationCalculators.onBackPressed()
        finish()
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, including when the user returns from a calculator opened from
        // this list.
        AnalyticsTracker.trackScreen(
                "Calculator Medication Protocols Home")
    }
}
