/*
 * Looks up the ABG calculate button by id on each read; nothing is cached.
 */
package kotlinx.android.synthetic.main.activity_abg

import android.app.Activity
import android.widget.Button
import com.talrira.pdm.R

val Activity.btnCal_abg: Button get() = findViewById(R.id.btnCal_abg)
