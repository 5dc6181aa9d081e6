/*
 * Lists the obstetrics and gynecology calculators in a ListView. The names are built locally and
 * sorted, and the same list goes to both the adapter and CalculatorItemClickHandler. The handler
 * therefore holds the rows in the order they are displayed and can match a clicked position to its
 * name. The home icon goes to ActivityClickListener under its own code.
 */
package com.talrira.pdm.activity.calculators.obstrectics_gynecology

import android.graphics.Typeface
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import adapters.GynecologyAdapter
import analytics.AnalyticsTracker
import com.talrira.pdm.R
import util.ListSorter
import listeners.ActivityClickListener
import listeners.CalculatorItemClickHandler

class GynecologyCalculators : AppCompatActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gynecology_calculators)


        val toolbar = findViewById<View>(R.id.toolbar_gy) as Toolbar
        setSupportActionBar(toolbar)
        val ab = supportActionBar
        ab!!.setDisplayHomeAsUpEnabled(true)
        ab.setHomeButtonEnabled(true)

        ab.title = "Obstetrics and Gynecology"

        val txHome = findViewById<View>(R.id.txHome) as TextView
        txHome.typeface =
        Typeface.createFromAsset(assets, "fonts/fontawesome-webfont.ttf")
        // the number selects which action the shared listener performs
        txHome.setOnClickListener(ActivityClickListener(this, 28))

        // This list is local rather than a field, so after onCreate only the adapter and the click
        // handler keep a reference to it.
        val calculatorNames = ArrayList<String>()

        calculatorNames.add("EDD (Estimated Date of Delivery)")
        calculatorNames.add("Bishop Score for Vaginal Delivery and Induction of Labor")

        // Sorting must run before the list reaches the adapter and the handler, so that both see
        // one sorted order.
        ListSorter.sort(calculatorNames)

        findViewById<ListView>(R.id.listView_gy).adapter = GynecologyAdapter(this, calculatorNames)
        findViewById<ListView>(R.id.listView_gy).isFastScrollEnabled = true
        // Code 3 belongs to CalculatorItemClickHandler and is separate from the code 28 given to
        // ActivityClickListener above.
        findViewById<ListView>(R.id.listView_gy).onItemClickListener = CalculatorItemClickHandler(calculatorNames, this, 3)


    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The item id is not checked, so any menu item closes this screen.
        onBackPressed()
        finish()
        return super.onOptionsItemSelected(item)
    }
    override fun onResume() {
        super.onResume()
        AnalyticsTracker.logScreen("Calculator Gynecology Home")
    }

  companion object {
        const val NONE = 0
    }
}
