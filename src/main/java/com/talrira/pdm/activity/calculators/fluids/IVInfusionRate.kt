/*
 * Runs the IV infusion rate calculator screen. onCreate loads the layout, creates a PrefManager
 * and wires the toolbar and home icon. It then attaches a FormulaCheckedChangeListener to the
 * formula radio group, fills the unit spinner and gives the calculate button an
 * IVInfusionClickListener. Both listeners receive this activity, through which they can reach the
 * public fields unitType, formula and selectedUnit. setupUnitSpinner chooses the spinner's list
 * from unitType and keeps selectedUnit in step with the user's choice.
 */
package com.talrira.pdm.activity.calculators.fluids

import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import analytics.AnalyticsTracker
import com.talrira.pdm.R
import fluidlisteners.IVInfusionClickListener
import kotlinx.android.synthetic.main.activity_ivinfusion_rate.*
import listeners.FormulaCheckedChangeListener
import prefs.PrefManager

class IVInfusionRate : AppCompatActivity() {
    lateinit var presenter: PrefManager
    /**
     * Chooses the list setupUnitSpinner loads: DEFAULT_INDEX (0) gives the weight_unit array, and
     * any other value gives time_unit.
     */
    var unitType = DEFAULT_INDEX
    var formula = ""
    /**
     * Holds the text of the spinner item last reported as selected. It stays empty until the
     * spinner makes its first report.
     */
    var selectedUnit = ""

    companion object{
        const val DEFAULT_INDEX = 0
    }

    /**
     * Each call replaces both the spinner's adapter and its listener. Calling it again after
     * unitType changes therefore swaps the unit list in place. It must run after setContentView,
     * because it reaches the spinner through the layout.
     */
    fun setupUnitSpinner() {
        //Setup Unit Spinner
        if (unitType == DEFAULT_INDEX ){
            ArrayAdapter.createFromResource(
                    this,
                    R.array.weight_unit,
                    android.R.layout.simple_spinner_item).apply {
                setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            }.also {adapter ->
                sp_weight_unit_ifr.adapter = adapter
            }
        }else{
            ArrayAdapter.createFromResource(
                    this,
                    R.array.time_unit,
                    android.R.layout.simple_spinner_item).apply {
                setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            }.also {adapter ->
                sp_weight_unit_ifr.adapter = adapter
            }
        }

        // Writes the chosen item's text into selectedUnit. If parent is null, the safe call yields
        // null and toString turns it into the text "null".
        sp_weight_unit_ifr.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

            override fun onItemSelected(parent: AdapterView<*>?,view: View?, position: Int,id: Long) {
                selectedUnit = parent?.getItemAtPosition(position).toString()
                Log.e("FORMULA", selectedUnit)
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ivinfusion_rate)
        /*************************************
        initialize pref manager
         */
        presenter = PrefManager(this)

        /*************************************
        initialize ROBOTO fonts
         */
        val firstFont = Typeface.createFromAsset(assets, "fonts/Roboto-Regular.ttf")

        /*************************************
        initialize font awesome fonts
         */
        val secondFonts = Typeface.createFromAsset(assets,"fonts/fontawesome-webfont.ttf")

        val txHome: TextView = findViewById(R.id.txHome)
        txHome.typeface = Typeface.createFromAsset(assets, "fonts/fontawesome-webfont.ttf")
        txHome.setOnClickListener { _: View? ->
            onBackPressed()
            finish()
        }

        /*************************************
        activity Title
         */
        setSupportActionBar(findViewById<View>(R.id.toolbar_ifr) as Toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.show()
        supportActionBar!!.setTitle("IV Infusion Rate Calculator")

        // Changes to the formula radio group go to a listener built with this activity and the
        // code 3.
        rg_formula_ifr.setOnCheckedChangeListener(FormulaCheckedChangeListener(this, 3)) //Handle formula changes

        /*************************************
        setup unit spinners
         */
        setupUnitSpinner()

        // The calculate button's listener holds this activity, so at click time it can read
        // presenter and the fields set above.
        btnCal_ifr.setOnClickListener(IVInfusionClickListener(this, 1))
    }

    /**
     * *************************************
     * activity options menu item selected
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the up arrow (android.R.id.home) leaves the screen. Other items go straight to the
        // superclass.
        when(item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Runs on every return to the foreground, not only after onCreate, so the screen is reported
     * once per visit.
     */
    override fun onResume() {
        super.onResume()
        AnalyticsTracker.Tracker.trackScreen("Calculator IV Infusion")
    }
}
