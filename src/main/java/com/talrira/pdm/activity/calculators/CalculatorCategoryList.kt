/*
 * Shows a fixed, alphabetically sorted list of calculator categories under a toolbar with a home
 * control, and hands item taps to an ItemClickListener. onCreate builds the thirteen names, sorts
 * them, binds them through a CategoryAdapter and attaches the listeners; onResume reports the
 * screen to analytics.
 */
package com.talrira.pdm.activity.calculators

import android.graphics.Typeface
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.talrira.pdm.R
import jb.CategoryAdapter
import analytics.AnalyticsTracker
import listeners.ActivityClickListener
import listeners.ItemClickListener

class CalculatorCategoryList : AppCompatActivity() {

    /**
     * Filled and sorted once in onCreate; the adapter receives this same list.
     */
    lateinit var categoryList: ArrayList<String>

    companion object {
        const val ZERO = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_calculaor_category_list)

        categoryList = ArrayList()

        val toolbar = findViewById<View>(R.id.toolbar_cal_cat) as Toolbar
        setSupportActionBar(toolbar)
        // Shows the up arrow; its tap arrives in onOptionsItemSelected.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.show()
        supportActionBar!!.setTitle("Calculators")

        val txHome = findViewById<View>(R.id.txHome) as TextView
        // The font file must exist under assets/fonts, or createFromAsset throws at runtime.
        val font = Typeface.createFromAsset(assets, "fonts/fontawesome-webfont.ttf")
        txHome.typeface = font
        txHome.setOnClickListener(
            ActivityClickListener(
                this@CalculatorCategoryList,
                20
            )
        )

        // Items are sorted in place and then handed to the adapter in that order.
        categoryList.add("Neurology")
        categoryList.add("Examination Protocols")
        categoryList.add("Fluids")
        categoryList.add("Cardiology")
        categoryList.add("Respiratory")
        categoryList.add("Medication Protocols")
        categoryList.add("Obstetrics and Gynecology")
        categoryList.add("Pediatric and Neonatal")
        categoryList.add("Renal")
        categoryList.add("Psychiatry")
        categoryList.add("Critical care")
        categoryList.add("Hepatology")
        categoryList.add("Others")

        // Natural String order compares character codes and is case-sensitive: "Cardiology"
        // precedes "Critical care" ('a' < 'r'), so Cardiology is position 0 and Respiratory is
        // last at 12.
        categoryList.sort()


        val listview = findViewById<ListView>(R.id.listView_cal_cat)
        listview.adapter = CategoryAdapter(
            this@CalculatorCategoryList,
            categoryList
        )

        // Same view as listview; fast scroll adds a draggable thumb for the list.
        findViewById<ListView>(R.id.listView_cal_cat).isFastScrollEnabled = true

        // Positions the listener receives follow the sorted order, not the order of the add calls.
        findViewById<ListView>(R.id.listView_cal_cat).onItemClickListener = ItemClickListener(this, 19)
    }

    /**
     * Every menu item, the up arrow included, goes back and finishes this screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()
        finish()
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Runs on each return to the foreground, not only on the first display.
        AnalyticsTracker.trackScreen("Calculator Category List")
    }
}
