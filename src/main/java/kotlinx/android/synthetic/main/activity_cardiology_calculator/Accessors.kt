/*
 * Finds the cardiology calculators list by id each time the property is read.
 */
package kotlinx.android.synthetic.main.activity_cardiology_calculator

import android.app.Activity
import android.widget.ListView
import com.talrira.pdm.R

val Activity.listView_cardio: ListView get() = findViewById(R.id.listView_cardio)
