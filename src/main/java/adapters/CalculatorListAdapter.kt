/*
 * Lists calculator or category titles in row_calculator rows through a plain ArrayAdapter, so
 * getItem(position) returns the title string itself.
 */
package adapters

import android.app.Activity
import android.widget.ArrayAdapter
import com.talrira.pdm.R

/** One title row per calculator (or category); getItem(position) is the title. */
class CalculatorListAdapter(activity: Activity, titles: List<String>) :
    ArrayAdapter<String>(activity, R.layout.row_calculator, titles)

/**
 * These names all refer to the one class, so every list screen that uses them gets the same title
 * rows; a change to CalculatorListAdapter reaches each of them.
 */
typealias CardioListAdapter = CalculatorListAdapter
typealias CriticalCareListAdapter = CalculatorListAdapter
typealias ExaminationListAdapter = CalculatorListAdapter
typealias StringListAdapter = CalculatorListAdapter
typealias HepatologyAdapter = CalculatorListAdapter
typealias MedicationListAdapter = CalculatorListAdapter
typealias NeurologyAdapter = CalculatorListAdapter
typealias GynecologyAdapter = CalculatorListAdapter
