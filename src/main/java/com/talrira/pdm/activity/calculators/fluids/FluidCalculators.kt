/*
 * Shows a menu screen that lists three fluid calculators by title and passes taps on the list to
 * an ItemClickListener built with this activity and the code 22. onCreate fills the list, sets up
 * the toolbar and a home icon that both leave the screen, then binds the list view. onResume
 * reports the screen to analytics each time it returns to the foreground.
 */
package com.talrira.pdm.activity.calculators.fluids

import android.graphics.Typeface
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import adapters.StringListAdapter
import analytics.AnalyticsTracker
import com.talrira.pdm.R
import kotlinx.android.synthetic.main.activity_fluid_calculators.*
import listeners.ItemClickListener

class FluidCalculators : AppCompatActivity() {

    /**
     * Filled only in onCreate, before the adapter is built from it.
     */
    lateinit var fluidList: java.util.ArrayList<String>

    companion object{
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fluid_calculators)

        fluidList = ArrayList()

        setSupportActionBar(findViewById<View>(R.id.toolbar_fluid) as Toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.show()
        supportActionBar!!.setTitle("Fluid")
        /*************************************
        initialize font awesome */
        val iconHome = findViewById<View>(R.id.txHome) as TextView
        val font = Typeface.createFromAsset(assets, "fonts/fontawesome-webfont.ttf")
        iconHome.typeface = font
        iconHome.setOnClickListener {
            this@FluidCalculators.onBackPressed()
            this@FluidCalculators.finish()
        }
        // The order of these adds fixes each title's row: burns at position 0, infusion rate at 1,
        // sodium correction at 2. The click listener receives those positions, so reordering these
        // lines changes which row maps to which position.
        fluidList.add("Fluid Requirement for Burns (Parkland Formula)")
        fluidList.add("IV Infusion Rate")
        fluidList.add("Sodium Correction Rate for Hyponatremia")


        listView_fluid.adapter = StringListAdapter(this,fluidList)
        listView_fluid.isFastScrollEnabled = true
        listView_fluid.onItemClickListener = ItemClickListener(this, 22)
    }


    /**
     * Any menu item, not only the up arrow, closes this screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()
        finish()
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.Tracker.trackScreen("Calculator Fluid Home")
    }
}
