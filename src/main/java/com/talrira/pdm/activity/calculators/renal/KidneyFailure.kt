/*
 * Builds the kidney failure risk screen. onCreate inflates the layout, styles the home icon and
 * the underlined eGFR link, and installs the toolbar. It then attaches a KidneyClickHandler or
 * KidneyCheckedHandler to every radio group and clickable view, each built with this activity and
 * a small integer code. The public selected* and *Text fields start at zero and empty strings and
 * are never assigned in this class. onResume reports a screen view each time the activity returns
 * to the foreground.
 */
package com.talrira.pdm.activity.calculators.renal

import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.view.MenuItem
import android.widget.Button
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.talrira.pdm.R
import hb.KidneyCheckedHandler
import hb.KidneyClickHandler
import analytics.AnalyticsTracker
import prefs.PrefManager

class KidneyFailure : AppCompatActivity(){

    companion object{
        /**
         * DEFAULT_VALUE is also passed as a handler code, so changing it changes the code given to
         * the home view and the rg_egfr group, not only the field defaults.
         */
        private const val DEFAULT_VALUE = 0
    }

    /**
     * Each starts at DEFAULT_VALUE, 0, and nothing in this class assigns them later.
     */
    var selectedSex             = DEFAULT_VALUE
    var selectedAge             = DEFAULT_VALUE
    var selectedBicarbonate     = DEFAULT_VALUE
    var selectedCalcium         = DEFAULT_VALUE
    var selectedPhosphorus      = DEFAULT_VALUE
    var selectedUrine           = DEFAULT_VALUE
    var selectedSerum           = DEFAULT_VALUE

    var activityHelper: PrefManager? = null

    var heightText = ""
    var serumCreatinineText = ""
    var urineProteinText = ""
    var ageText = ""
    var egfrText = ""
    var bicarbonateText = ""
    var calciumText = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_kidney_failure)

        // Defining Font awesome font type property
        val home = findViewById<TextView>(R.id.txHome)
        val typeface = Typeface.createFromAsset(assets,"fonts/fontawesome-webfont.ttf")
        home.typeface = typeface

        home.setOnClickListener(KidneyClickHandler(this,DEFAULT_VALUE))

        // Created only in onCreate, so the field stays null until the activity has been created.
        activityHelper = PrefManager(this)

        //Underlining the eGFR text
        val  wiki = findViewById<TextView>(R.id.tv_cal_egfr)
        // Or-ing keeps any flags the view already has and adds the underline.
        wiki.paintFlags = wiki.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        findViewById<TextView>(R.id.tv_cal_egfr).setOnClickListener(KidneyClickHandler(this,2))

        //Activate toolbar by getting the reference
        val toolbar = findViewById<Toolbar>(R.id.toolbar_kidney)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.show()
        supportActionBar!!.title = "Kidney Failure Risk Calculator"

        // The same handler class serves all eight groups, and each group gets its own code from 0
        // to 7.
        findViewById<RadioGroup>(R.id.rg_egfr).setOnCheckedChangeListener(KidneyCheckedHandler(this,DEFAULT_VALUE))
        findViewById<RadioGroup>(R.id.rg_egfr_sex).setOnCheckedChangeListener(KidneyCheckedHandler(this,1))
        findViewById<RadioGroup>(R.id.rg_egfr_age).setOnCheckedChangeListener(KidneyCheckedHandler(this,2))
        findViewById<RadioGroup>(R.id.rg_egfr_bicarbonate).setOnCheckedChangeListener(KidneyCheckedHandler(this,3))
        findViewById<RadioGroup>(R.id.rg_egfr_calcium).setOnCheckedChangeListener(KidneyCheckedHandler(this,4))
        findViewById<RadioGroup>(R.id.rg_egfr_phosphorus).setOnCheckedChangeListener(KidneyCheckedHandler(this,5))
        findViewById<RadioGroup>(R.id.rg_egfr_urine).setOnCheckedChangeListener(KidneyCheckedHandler(this,6))
        findViewById<RadioGroup>(R.id.rg_egfr_serum).setOnCheckedChangeListener(KidneyCheckedHandler(this,7))

        findViewById<Button>(R.id.btnCal_kidney).setOnClickListener(KidneyClickHandler(this,1))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId)
        {
            android.R.id.home->{
                this.onBackPressed()
                this.finish()
            }
        }
        // This also runs after handling Up, so the method always returns what the base
        // implementation returns.
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        val ti = "Calculator Kidney Failure"
        AnalyticsTracker.Tracker.trackScreen(ti)
    }


}
