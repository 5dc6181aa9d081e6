/*
 * Finds the fluid calculators list by id on each read; no reference is kept.
 */
package kotlinx.android.synthetic.main.activity_fluid_calculators

import android.app.Activity
import android.widget.ListView
import com.talrira.pdm.R

val Activity.listView_fluid: ListView get() = findViewById(R.id.listView_fluid)
