/*
 * Shows the pediatric and neonatal calculator menu. Four fixed titles are sorted by ListSorter and
 * listed in a ListView whose row clicks go to CalculatorItemClickHandler. The same list instance
 * feeds both the adapter and the click handler. After sorting, each row position therefore maps to
 * the same title in both.
 */
package com.talrira.pdm.activity.calculators.pediatric_nenotal

import android.graphics.Typeface
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.talrira.pdm.R
import handlers.HomeClickHandler
import adapters.CalculatorListAdapter
import listeners.CalculatorItemClickHandler
import util.ListSorter
import analytics.AnalyticsTracker

class PediatricCalculator : AppCompatActivity() {
    /**
     * Keeps each looked-up view by id, so getOrPut finds it only once.
     */
    private val cachedViews = mutableMapOf<Int, View>()

    companion object {
        const val defaultSelection = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pediatric_calculator)

        val atoolbarTop = findViewById<View>(R.id.toolbar_ped) as Toolbar
        setSupportActionBar(atoolbarTop)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.show()
        supportActionBar!!.setTitle("Pediatric and Neonatal")

        val iconFont = Typeface.createFromAsset(assets, "fonts/fontawesome-webfont.ttf")
        (cachedViews.getOrPut(R.id.txHome) { findViewById<TextView>(R.id.txHome) } as TextView)
            .apply {
                typeface = iconFont
                setOnClickListener(HomeClickHandler(this@PediatricCalculator, 0))
            }

        val list = ArrayList<String>().apply {
            add("APGAR Score")
            add("Maintenance Fluids Calculator (Pediatric)")
            add("Pediatric Dosing Calculator")
            add("Pediatric Dosing Calculator (Young's Rule)")
        }

        // Sorts in place before the adapter and handler receive the list, so both see the sorted
        // order.
        ListSorter.sort(list)
        list.size
        (cachedViews.getOrPut(R.id.listView_ped) { findViewById<ListView>(R.id.listView_ped) } as ListView).apply {
            adapter = CalculatorListAdapter(this@PediatricCalculator, list)
            isFastScrollEnabled = true
            onItemClickListener = CalculatorItemClickHandler(
                list,
                this@PediatricCalculator,
                5)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every menu item, not only the up arrow, is treated as back and then finishes the
        // activity.
        onBackPressed()
        finish()
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Reports the screen on each resume.
        AnalyticsTracker.trackScreen("Calculator Pediatric & Neonatal Home")
    }
}
