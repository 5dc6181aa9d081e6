/*
 * Runs the parenteral iron dosing calculator screen. onCreate sets up a PrefManager, the toolbar,
 * a weight-unit spinner and the calculate button. IronClickListener handles both the home icon
 * (mode 0) and the calculate button (mode 1), while IronSpinnerListener reacts to the chosen
 * weight unit. Each of these listeners receives this activity. onResume logs the screen to
 * AnalyticsTracker on every return to the foreground.
 */
package com.talrira.pdm.activity.calculators.medication_protocols

import analytics.AnalyticsTracker
import android.graphics.Typeface
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import medication.IronClickListener
import medication.IronSpinnerListener
import com.talrira.pdm.R
import prefs.PrefManager

class IronReplacement : AppCompatActivity() {

    /**
     * Starts empty and is public, so listeners holding this activity can reach it.
     */
    var text = ""
    /**
     * Set in onCreate; any access before that throws UninitializedPropertyAccessException.
     */
    lateinit var helper: PrefManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_iron_replacement)
        helper = PrefManager(this)

        val fontRobotoLight = Typeface.createFromAsset(
                assets,
                "fonts/Roboto-Regular.ttf")
        val font = Typeface.createFromAsset(
                assets,
                "fonts/fontawesome-webfont.ttf")
        val txHome = findViewById<View>(R.id.txHome) as TextView
        txHome.typeface = Typeface.createFromAsset(assets, "fonts/fontawesome-webfont.ttf")
        // Mode 0 on the home icon; the calculate button below uses mode 1 of the same listener
        // class.
        txHome.setOnClickListener(IronClickListener(this, 0))

        val toolbar = findViewById<View>(R.id.toolbar_iron) as Toolbar
        setSupportActionBar(toolbar)
        // The !! calls are only valid because setSupportActionBar has just installed the toolbar
        // as the action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.show()
        supportActionBar!!.title = "Iron Replacement (parenteral dosing) for Iron Deficiency"

        // The entries come from the weight_unit string array. simple_spinner_item draws the closed
        // spinner, and the dropdown resource set next draws each row of the open list.
        val adapter = ArrayAdapter.createFromResource(
                this,
                R.array.weight_unit,
                android.R.layout.simple_spinner_item)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        findViewById<Spinner>(R.id.sp_weight_iron).adapter = adapter
        // Android reports an initial selection (position 0) once the spinner is laid out, so this
        // listener also runs once with no user action.
        findViewById<Spinner>(R.id.sp_weight_iron).onItemSelectedListener = IronSpinnerListener(
                this)


        // The button listener gets mode 1 and the same activity reference as the home icon's
        // listener.
        findViewById<Button>(R.id.btnCal_iron).setOnClickListener(IronClickListener(this, 1))

    }

    companion object {
        const val defaultValue = 0
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Only the up arrow goes back and finishes; every item still reaches
            // super.onOptionsItemSelected afterwards.
            android.R.id.home -> {
                this@IronReplacement.onBackPressed()
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreen(
                "Calculator Iron Replacement")
    }
}
