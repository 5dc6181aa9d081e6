/*
 * Runs a two-tab screen that switches between a list of calculator names and a list of chart
 * items. On the first run, marked by the "CAL" preference being false, onCreate writes id/name
 * calculator rows through DatabaseAdapter and then sets the flag. The calculator tab shows a name
 * list built in code and sorted before binding, while the chart tab shows items read from
 * DatabaseAdapter.chart. The tab that opens first comes from the stored chart_selection value.
 * Both the back key and the home arrow go to MainActivity with FLAG_ACTIVITY_CLEAR_TOP and finish
 * this activity.
 */
package com.talrira.pdm.activity

import adapters.CalculatorAdapter
import adapters.ChartAdapter
import analytics.AnalyticsTracker
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.talrira.pdm.R
import com.talrira.pdm.db.DatabaseAdapter
import com.talrira.pdm.db.IdName
import listeners.CalculatorItemClickListener
import listeners.TabClickListener
import prefs.PrefManager

internal class CalculatorActivity : AppCompatActivity() {

    private var calculatorListView: ListView? = null
    private var chartListView: ListView? = null

    private var calculatorAdapter: CalculatorAdapter? = null
    private var chartAdapter: ChartAdapter? = null

    /**
     * Names shown in the calculator tab; built in code rather than read from the database, and
     * sorted before the adapter receives it.
     */
    private lateinit var calculatorList: ArrayList<String>
    /**
     * Loaded from databaseAdapter.chart and must be non-null by the time ChartAdapter is built,
     * because of the !! there.
     */
    private var chartItems: ArrayList<IdName>? = null

    /**
     * Assigned in onCreate; reading either one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var calculator: TextView
    lateinit var chart: TextView

    /**
     * Each branch of the tab selection makes one page VISIBLE and sets the other to GONE.
     */
    lateinit var calculatorPage: LinearLayout
    lateinit var chartPage: LinearLayout

    private var homeText: TextView? = null
    private var iconFont: Typeface? = null

    lateinit var prefManager: PrefManager

    private var databaseAdapter: DatabaseAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_calculator)
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setTitle("Calculators")
        prefManager = PrefManager(this)
        calculatorList = ArrayList()
        prefManager = PrefManager(this)
        databaseAdapter = DatabaseAdapter(this)

        val list = ArrayList<IdName>()
        // Seed the calculator table once; the "CAL" flag marks it as done
        if (!prefManager.sharedPreferences.getBoolean("CAL", false)) {
            Log.e("KK", "LLL")
            // If any insert throws, the exception leaves onCreate before the flag is written, so
            // the flag stays false; the finally still closes the adapter.
            databaseAdapter?.open()
            try {


                databaseAdapter?.insertCalulators(4, "Calorie Calculator")

                databaseAdapter?.insertCalulators(6, "eGFR (CKD-EPI)")
                databaseAdapter?.insertCalulators(7, "Unit Conversion")
                databaseAdapter?.insertCalulators(11, "Creatinine Clearance (Cockcroft-Gault Equation)")
                databaseAdapter?.insertCalulators(12, "Maintenance Fluids Calculator (Pediatric)")

                databaseAdapter?.insertCalulators(13, "Fluid Requirement for Burns (Parkland Formula)")
                databaseAdapter?.insertCalulators(14, "IV Infusion Rate")
                databaseAdapter?.insertCalulators(15, "Pediatric Dosing Calculator")
                databaseAdapter?.insertCalulators(16, "Calcium Correction for Hypoalbuminemia")
                databaseAdapter?.insertCalulators(17, "APGAR Score")
                databaseAdapter?.insertCalulators(18, "Pediatric Dosing Calculator (Young's Rule)")
                databaseAdapter?.insertCalulators(19, "BSA (Body Surface Area)")
                databaseAdapter?.insertCalulators(20, "Glasgow Coma Score")
                databaseAdapter?.insertCalulators(21, "Peak Expiratory Flow Variability in Asthma")
                databaseAdapter?.insertCalulators(22, "MDI (Major Depression Index)")
                databaseAdapter?.insertCalulators(23, "Iron Replacement (parenteral dosing) for Iron Deficiency")
                databaseAdapter?.insertCalulators(24, "TIMI Risk Score (UA/NSTEMI)")
                databaseAdapter?.insertCalulators(25, "TIMI Risk Score for STEMI")
                databaseAdapter?.insertCalulators(26, "Sodium Correction Rate for Hyponatremia")
                databaseAdapter?.insertCalulators(27, "Estimated/Expected Peak Expiratory Flow (Peak Flow)")
                databaseAdapter?.insertCalulators(28, "Arterial Blood Gas (ABG) Analyzer")
                databaseAdapter?.insertCalulators(29, "NAFLD (Non-Alcoholic Fatty Liver Disease) Fibrosis Score")
                databaseAdapter?.insertCalulators(29, "Fibrosis-4 (FIB-4) Index for Liver Fibrosis")
            } finally {
                databaseAdapter?.close()
            }
            // commit() writes the flag synchronously, so the seeding block is skipped from the
            // next onCreate on.
            prefManager.editor.putBoolean("CAL", true).commit()
        }
        // Insertion order here does not matter, because the list is sorted before it is bound.
        calculatorList.add("APGAR Score")
        calculatorList.add("BSA (Body Surface Area)")
        calculatorList.add("Calcium Correction for Hypoalbuminemia")
        calculatorList.add("Calorie Calculator")
        calculatorList.add("Creatinine Clearance (Cockcroft-Gault Equation)")
        calculatorList.add("EDD (Estimated Date of Delivery)")
        calculatorList.add("eGFR (CKD-EPI)")
        calculatorList.add("Estimated/Expected Peak Expiratory Flow (Peak Flow)")
        calculatorList.add("Fluid Requirement for Burns (Parkland Formula)")
        calculatorList.add("Glasgow Coma Score")
        calculatorList.add("IBW (Ideal Body Weight)")
        calculatorList.add("Iron Replacement (parenteral dosing) for Iron Deficiency")
        calculatorList.add("IV Infusion Rate")
        calculatorList.add("Maintenance Fluids Calculator (Pediatric)")
        calculatorList.add("MDI (Major Depression Index)")
        calculatorList.add("Peak Expiratory Flow Variability in Asthma")
        calculatorList.add("Pediatric Dosing Calculator")
        calculatorList.add("Pediatric Dosing Calculator (Young's Rule)")
        calculatorList.add("Sodium Correction Rate for Hyponatremia")
        calculatorList.add("TIMI Risk Score for STEMI")
        calculatorList.add("TIMI Risk Score (UA/NSTEMI)")
        calculatorList.add("Unit Conversion")
        calculatorList.add("Arterial Blood Gas (ABG) Analyzer")
        calculatorList.add("BMI (Body Mass Index)")
        calculatorList.add("NAFLD (Non-Alcoholic Fatty Liver Disease) Fibrosis Score")
        calculatorList.add("Fibrosis-4 (FIB-4) Index for Liver Fibrosis")
        databaseAdapter!!.open()


        try {
            databaseAdapter!!.calculator
        } finally {
            databaseAdapter!!.close()
        }
        // The chart read has its own open/close pair, and finally closes the adapter even if the
        // read fails.
        databaseAdapter!!.open()

        try {
            chartItems = databaseAdapter!!.chart

        } finally {
            databaseAdapter!!.close()
        }
        calculatorListView = findViewById<View>(R.id.listView) as ListView
        chartListView = findViewById<ListView>(R.id.listView2)
        chartAdapter = ChartAdapter(this, chartItems!!)
        chartListView!!.adapter = chartAdapter
        // Natural String order is case-sensitive, so uppercase initials sort before lowercase.
        // "eGFR (CKD-EPI)" therefore lands after "Unit Conversion", and "APGAR Score" comes before
        // "Arterial Blood Gas (ABG) Analyzer" because 'P' sorts before 'r'.
        calculatorList.sort()
        calculatorAdapter = CalculatorAdapter(this, calculatorList)
        chartPage = findViewById(R.id.chart_page)
        calculatorPage = findViewById(R.id.calculator_page)
        calculatorListView!!.adapter = calculatorAdapter
        calculatorListView!!.isFastScrollEnabled = true
        homeText = findViewById<View>(R.id.txHome) as TextView
        calculator = findViewById(R.id.calculator)
        chart = findViewById(R.id.chart)

        // A stored value of 0 (also the default) opens the calculator tab. Any other value opens
        // the chart tab and is rewritten as 1; for example, a stored 2 becomes 1.
        if (prefManager.chartSettings.getInt("chart_selection", 0) == 0) {
            // The selected tab gets the highlight drawable and primary text colour, and the other
            // tab gets background colour 0 and white text.
            calculator.background = resources.getDrawable(R.drawable.selected_tab_2)
            chart.setBackgroundColor(0)
            calculator.setTextColor(resources.getColor(R.color.primary))
            chart.setTextColor(resources.getColor(R.color.white))
            prefManager.setChartSelection(0)
            calculatorPage.visibility = View.VISIBLE
            chartPage.visibility = View.GONE
            supportActionBar!!.setTitle("Calculators")
        } else {
            chart.background = resources.getDrawable(R.drawable.selected_tab_design)
            calculator.setBackgroundColor(0)
            chart.setTextColor(resources.getColor(R.color.primary))
            calculator.setTextColor(resources.getColor(R.color.white))
            prefManager.setChartSelection(1)
            calculatorPage.visibility = View.GONE
            chartPage.visibility = View.VISIBLE
            supportActionBar!!.setTitle("Charts")
        }

        // The same listener class serves all three controls and is told them apart by the int: 0
        // and 1 for the tabs, 2 for the home text.
        calculator.setOnClickListener(TabClickListener(this, 0))
        chart.setOnClickListener(TabClickListener(this, 1))


        iconFont = Typeface.createFromAsset(assets, "fonts/fontawesome-webfont.ttf")
        homeText!!.typeface = iconFont


        homeText!!.setOnClickListener(TabClickListener(this, 2))

        chartListView!!.isFastScrollEnabled = true
        // The two lists share one listener class, separated by the int passed: defaultSelection
        // (0) for charts and 1 for calculators.
        chartListView!!.onItemClickListener = CalculatorItemClickListener(this, defaultSelection)
        calculatorListView!!.onItemClickListener = CalculatorItemClickListener(this, 1)

    }


    /**
     * Back does not call onBackPressed here. It starts MainActivity with CLEAR_TOP, which removes
     * activities above an existing MainActivity in the task, and then finishes this one.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            val intent = Intent(this, MainActivity::class.java)

            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            finish()
            return true
        }

        return super.onKeyDown(keyCode, event)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Only the home arrow is handled here; any other item goes to the superclass.
        if (item.itemId == android.R.id.home) {
            val intent = Intent(this, MainActivity::class.java)

            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            finish()
            return true
        }


        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()

        // Fires on every resume, including returns from other screens, not only on the first
        // launch.
        AnalyticsTracker.instance.trackScreen("Calculator Home")
    }

    companion object {


        const val defaultSelection = 0
    }
}
