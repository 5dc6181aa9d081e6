/*
 * Finds the critical care calculators list by id each time it is read.
 */
package kotlinx.android.synthetic.main.activity_critical_care_calculators

import android.app.Activity
import android.widget.ListView
import com.talrira.pdm.R

val Activity.listView_ccc: ListView get() = findViewById(R.id.listView_ccc)
